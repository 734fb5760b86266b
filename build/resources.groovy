// Compiles the app's resources with Debian's aapt, for kotlinc, javac and Robolectric.
// Run by build/aars.groovy at generate-sources, in its binding: project, session, log, aarsList
// (target/aars/aars.txt: one line per unpacked AAR, "<dir>\t<groupId:artifactId:version>\t<manifest package>").
// 1. Rewrites the aapt2-only syntax in each AAR's res/ into <dir>/res-aapt/ (once per AAR version).
// 2. Builds, once, a supplementary package "android" with the API 30-35 public entries that the AARs use
//    and Debian's API 29 framework-res.apk lacks, with their real ids from android-all's android.R.
// 3. Runs aapt over the app's manifest, res/ and assets/ with every AAR's res as an overlay: the app's R.java,
//    R.txt and the resource package (target/resources/resources.ap_).
// 4. Writes one R class per AAR package, holding that AAR's R.txt symbols with the app's final ids.
// 5. Adds target/generated-sources/r as a source root and writes com/android/tools/test_config.properties,
//    by which Robolectric finds the resource package and the manifest.
// Steps 3-4 are skipped when no input changed since the last run.
import java.security.MessageDigest

def appPackage = 'com.quarera.pelredor.cvs'
def rewriteVersion = '2'   // bump when the rewrite rules below change
def basedir = project.basedir
def target = new File(project.build.directory)
def work = new File(target, 'resources')
def rDir = new File(target, 'generated-sources/r')
def manifest = new File(basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(basedir, 'src/main/res')
def appAssets = new File(basedir, 'src/main/assets')
def frameworkRes = new File('/usr/share/android-framework-res/framework-res.apk')
def apk = new File(work, 'resources.ap_')
def rTxt = new File(work, 'R.txt')
if (!frameworkRes.file) throw new IllegalStateException("$frameworkRes is missing: apt-get install aapt android-framework-res")
work.mkdirs()
long started = System.currentTimeMillis()

def aars = aarsList.readLines().findAll { it.trim() }.collect { line ->
    def f = line.split('\t')
    [dir: new File(f[0]), gav: f[1], pkg: f[2]]
}

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.getText('UTF-8')
    if (p.waitFor() != 0) {
        def lines = out.readLines().findAll { it.contains('rror') } ?: out.readLines().takeRight(30)
        throw new IllegalStateException("${cmd[0]} ${cmd[1]} failed:\n" + lines.take(100).join('\n'))
    }
    out
}

// 1. aapt2-only syntax -> aapt syntax, in a copy of each AAR's res/.
def rewrite = { Map aar ->
    def src = new File(aar.dir, 'res')
    def dst = new File(aar.dir, 'res-aapt')
    def mark = new File(aar.dir, 'res-aapt.done')
    if (!src.directory) return null
    if (mark.file && mark.text == rewriteVersion + ' ' + aar.gav) return dst
    dst.deleteDir()
    mark.delete()
    // <macro name="m">value</macro> definitions, resolved through each other.
    def macros = [:]
    src.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    def expand
    expand = { String s -> s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros.containsKey(name) ? expand(macros[name]) : all } }
    src.eachFileRecurse { f ->
        if (f.directory) return
        def out = new File(dst, src.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
        def text = f.getText('UTF-8')
        def orig = text
        if (macros) text = expand(text)
        if (f.parentFile.name.startsWith('values')) {
            text = text.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            text = text.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
            text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            text = text.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
                block.replaceAll(/<attr\b[^>]*>/) { String tag -> tag.contains('name="android:') ? tag.replaceAll(/\s+format="[^"]*"/, '') : tag }
            }
        } else {
            text = text.replace('"@id/', '"@+id/')
        }
        if (text == orig) out.bytes = f.bytes else out.setText(text, 'UTF-8')
    }
    mark.text = rewriteVersion + ' ' + aar.gav
    dst
}
def aarRes = aars.collect { rewrite(it) }.findAll { it != null }

// 2. The supplementary "android" package (API 30-35 public entries missing from Debian's API 29 framework).
def supplement = new File(work, 'android-30-35.apk')
if (!supplement.file) {
    def allJar = project.artifacts.find { it.artifactId == 'android-all' }?.file
    if (allJar == null) {
        def v = project.properties['android.all.version']
        allJar = new File(session.localRepository.basedir, "org/robolectric/android-all/$v/android-all-${v}.jar")
    }
    def known = [] as Set
    (run(['aapt', 'dump', 'resources', frameworkRes]) =~ /spec resource 0x[0-9a-f]+ android:\^?([a-z]+)(?:-private)?\/(\S+?):/).each { known << it[1] + '/' + it[2] }
    def loader = new URLClassLoader([allJar.toURI().toURL()] as URL[], (ClassLoader) null)
    def valueOf = [attr: { n -> "<attr name=\"$n\"/>" }, color: { n -> "<color name=\"$n\">#0000</color>" },
                   dimen: { n -> "<dimen name=\"$n\">0dp</dimen>" }, string: { n -> "<string name=\"$n\">$n</string>" },
                   id: { n -> "<item type=\"id\" name=\"$n\"/>" }, integer: { n -> "<integer name=\"$n\">0</integer>" },
                   bool: { n -> "<bool name=\"$n\">false</bool>" }, drawable: { n -> "<drawable name=\"$n\">#0000</drawable>" },
                   style: { n -> "<style name=\"$n\"/>" }]
    def publics = new StringBuilder(), values = new StringBuilder()
    int count = 0
    valueOf.each { type, value ->
        def fields = loader.loadClass('android.R$' + type).declaredFields.findAll { it.type == int }
        // Staging ids carry another type byte (0xb7..): only the type's own byte is kept.
        def typeByte = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }?.key
        fields.each { f ->
            int id = f.getInt(null)
            def name = type == 'style' ? f.name.replace('_', '.') : f.name
            if (((id >> 16) & 0xff) != typeByte || known.contains(type + '/' + name)) return
            publics << "  <public type=\"$type\" name=\"$name\" id=\"0x${Integer.toHexString(id)}\"/>\n"
            values << '  ' << value(name) << '\n'
            count++
        }
    }
    loader.close()
    def dir = new File(work, 'android-30-35')
    dir.deleteDir()
    new File(dir, 'res/values').mkdirs()
    new File(dir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(dir, 'res/values/public.xml').text = "<resources>\n$publics</resources>\n"
    new File(dir, 'res/values/values.xml').text = "<resources>\n$values</resources>\n"
    def tmp = new File(work, 'android-30-35.tmp')
    run(['aapt', 'package', '-f', '-x', '-M', new File(dir, 'AndroidManifest.xml'), '-S', new File(dir, 'res'),
         '-F', tmp])
    tmp.renameTo(supplement)
    log.info("resources: supplementary android package with $count API 30-35 entries")
}

// 3-4. aapt and the R classes, unless no input changed.
def digest = MessageDigest.getInstance('SHA-256')
def feed = { String s -> digest.update(s.getBytes('UTF-8')) }
feed(aarsList.text)
feed(new File(basedir, 'build/resources.groovy').with { it.file ? it.text : '' })
digest.update(manifest.bytes)
[appRes, appAssets].each { dir -> if (dir.directory) dir.eachFileRecurse { if (it.file) feed("${it.path}:${it.length()}:${it.lastModified()}\n") } }
def stamp = new File(work, 'inputs.sha256')
def hash = digest.digest().encodeHex().toString()
def appR = new File(rDir, appPackage.replace('.', '/') + '/R.java')
if (stamp.file && stamp.text == hash && apk.file && rTxt.file && appR.file) {
    log.info("resources: up to date (${System.currentTimeMillis() - started} ms)")
} else {
    stamp.delete()
    rDir.deleteDir()
    rDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest]
    if (appRes.directory) cmd += ['-S', appRes]
    if (appAssets.directory) cmd += ['-A', appAssets]
    aarRes.each { cmd += ['-S', it] }
    cmd += ['-I', frameworkRes, '-I', supplement, '-J', rDir, '--output-text-symbols', work, '-F', apk]
    run(cmd)

    // The app's final ids: "int attr foo 0x7f010000", "int[] styleable Foo { 0x.., 0x.. }", "int styleable Foo_bar 0".
    def ids = [:].withDefault { [:] }
    rTxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m) ids[m[0][2]][m[0][3]] = [m[0][1], m[0][4]]
    }
    def wanted = [:].withDefault { [:].withDefault { [] as LinkedHashSet } }
    aars.each { aar ->
        def txt = new File(aar.dir, 'R.txt')
        if (aar.pkg == appPackage || !txt.file) return
        txt.eachLine { line ->
            def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
            if (m) wanted[aar.pkg][m[0][1]] << m[0][2]
        }
    }
    int missing = 0
    wanted.each { pkg, types ->
        def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.withWriter('UTF-8') { w ->
            w << "package $pkg;\n\npublic final class R {\n    private R() {}\n"
            types.each { type, names ->
                w << "    public static final class $type {\n        private $type() {}\n"
                names.each { name ->
                    def v = ids[type][name]
                    if (v == null) { missing++; return }
                    w << "        public static final ${v[0]} $name = ${v[1]};\n"
                }
                w << '    }\n'
            }
            w << '}\n'
        }
    }
    if (missing) log.info("resources: $missing library symbols have no resource in the app package")
    stamp.text = hash
    log.info("resources: aapt and ${wanted.size()} library R classes in ${System.currentTimeMillis() - started} ms")
}
project.addCompileSourceRoot(rDir.path)

// 5. Robolectric's view of the app: the resource package and the (unmerged) app manifest.
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
def props = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${manifest.path}\nandroid_custom_package=$appPackage\n"
if (!config.file || config.text != props) config.text = props
