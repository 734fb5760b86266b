/*
 * Acts as a one-argument function whose behaviour depends on kind. With kind 0 it looks up a Name
 * among the built-ins package classifiers of builtIns' module. It returns the result only if it is
 * a class descriptor, and otherwise throws AssertionError. Any other kind takes a ModuleDescriptor
 * and creates a type from that module's built-ins, using builtIns' element type.
 */
package app.builtins

class BuiltInClassResolver(
    private val builtIns: BuiltIns,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(t: Any?): Any {
        when (kind) {
            0 -> {
                t as Name
                val module = builtIns.getModule()
                val builtInsPackage = module.getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME)
                val classifier: ClassifierDescriptor? = builtInsPackage.memberScope.getContributedClassifier(t, NoLookupLocation.FROM_BUILTINS)
                if (classifier == null) {
                    throw AssertionError("Built-in class " + StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(t) + " is not found")
                }
                if (classifier !is ClassDescriptor) {
                    throw AssertionError("Must be a class descriptor $t, but was $classifier")
                }
                return classifier
            }

            else -> {
                val module = t as ModuleDescriptor
                return module.getBuiltIns().createType(builtIns.getElementType())
            }
        }
    }

}
