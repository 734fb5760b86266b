// Puts the Android libraries (AARs) named in the pom's never-activated profile "aars" on the
// compile and test class paths, which Maven itself can't do (it puts no AAR on a class path,
// and the androidx POMs carry version ranges that its resolver rejects).
// - Resolves the profile's list from the remote repositories into the local repository:
//   newest version of each artifact wins, repeated until stable, with the constraints of the
//   POMs' dependencyManagement and the pins of the pom property aars.pins (group[:artifact prefix]=version).
//   The pom's own compile dependencies keep their versions. All failures are reported at once.
// - Unpacks each AAR once into target/aars/<groupId>__<artifactId>/ and adds classes.jar and
//   libs/*.jar (and the jars that the AARs bring) to the project's resolved artifacts.
// - Writes target/aars/aars.txt (<dir> TAB <g:a:v> TAB <manifest package>, one line per AAR)
//   and then evaluates build/resources.groovy, if present, with aarsList bound to that file.
import groovy.json.JsonSlurper
import groovy.xml.XmlSlurper
import java.security.MessageDigest
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException

long started = System.currentTimeMillis()
File outDir = new File(project.build.directory, 'aars')
outDir.mkdirs()
Properties props = project.properties

String interp(String s, Map p) {
    if (s == null) return null
    for (int i = 0; i < 5 && s.contains('${'); i++) s = s.replaceAll(/\$\{([^}]+)\}/) { all, k -> p[k] != null ? p[k].toString() : all }
    return s.trim()
}
String plainVersion(String v) {  // "[1.3.0]" -> 1.3.0, "[1.0,2.0)" -> 1.0
    if (v == null) return null
    v = v.trim()
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    return v.replaceAll(/[\[\]()]/, '').split(',').collect { it.trim() }.find { it }
}
String newer(String a, String b) {
    if (a == null) return b
    if (b == null) return a
    return new ComparableVersion(a) >= new ComparableVersion(b) ? a : b
}

// ---- the list, the pins, and what Maven resolved itself ----
def profile = project.model.profiles.find { it.id == 'aars' }
if (profile == null) throw new IllegalStateException('pom.xml has no profile "aars"')
def roots = profile.dependencies.collect { d ->
    [ga: "${interp(d.groupId, props)}:${interp(d.artifactId, props)}".toString(), v: plainVersion(interp(d.version, props)),
     scope: (d.scope == 'test' ? 'test' : 'compile')]
}
pins = [:]   // "group" or "group:artifactPrefix" -> version
interp(props['aars.pins'] ?: '', props).split(/\s+/).findAll { it.contains('=') }.each { e ->
    def (k, v) = e.split('=', 2); pins[k] = v
}
String pinOf(String ga) {
    def (g, a) = ga.split(':')
    def hit = pins.findAll { k, v -> k.contains(':') ? (ga.startsWith(k)) : k == g }
    if (!hit) return null
    return hit.max { it.key.length() }.value
}
// Multiplatform names of JetBrains' copies map to androidx where androidx's group is pinned.
String mapGa(String ga) {
    def (g, a) = ga.split(':')
    String m = g.startsWith('org.jetbrains.compose.') ? 'androidx.compose.' + g.substring(22)
            : g.startsWith('org.jetbrains.androidx.') ? 'androidx.' + g.substring(23) : null
    return (m != null && pinOf("$m:$a")) ? "$m:$a" : ga
}
excludes = interp(props['aars.excludes'] ?: '', props).split(/\s+/).findAll { it } as Set
boolean skipped(String ga) {   // the pom brings Kotlin itself; aars.excludes names what is not to be had or needed
    ga ==~ /org\.jetbrains\.kotlin:kotlin-(stdlib.*|reflect|test.*)/ || excludes.contains(ga)
}
def mavenArtifacts = project.artifacts as List
def fixed = [:]   // pom's own compile-side dependencies keep their versions
mavenArtifacts.each { a -> if (a.scope != 'test' && a.type != 'aar') fixed["${a.groupId}:${a.artifactId}".toString()] = a.version }
// AARs that Maven resolved itself (androidx.test:monitor from Robolectric) go through here too.
mavenArtifacts.findAll { it.type == 'aar' }.each { a -> roots << [ga: "${a.groupId}:${a.artifactId}".toString(), v: a.version, scope: a.scope == 'test' ? 'test' : 'compile'] }

// ---- cache: skip resolution when nothing changed ----
def md = MessageDigest.getInstance('SHA-256')
md.update(new File(project.basedir, 'build/aars.groovy').bytes)
md.update((roots.collect { "$it.ga:$it.v:$it.scope" } + pins.collect { "$it.key=$it.value" } + fixed.collect { "$it.key=$it.value" } + excludes).join('\n').bytes)
String key = md.digest().encodeHex().toString()
File cache = new File(outDir, 'resolved.txt')
def result = null   // list of [ga, v, scope, kind, file]
if (cache.exists()) {
    def lines = cache.readLines()
    if (lines && lines[0] == key) {
        result = lines.drop(1).collect { l -> def p = l.split('\t'); [ga: p[0], v: p[1], scope: p[2], kind: p[3], file: new File(p[4])] }
        if (!result.every { it.file.exists() }) result = null
    }
}

repoSystem = session.container.lookup(RepositorySystem)
repoSession = session.repositorySession
remotes = project.remoteProjectRepositories
def failures = new TreeSet<String>()

// Fetches a batch of artifacts (parallel downloads); returns coords -> file for those served.
Map fetch(Collection<List> coords) {   // [g, a, ext, v]
    def reqs = coords.collect { c -> new ArtifactRequest(new DefaultArtifact(c[0], c[1], '', c[2], c[3]), remotes, null) }
    def results
    try {
        results = repoSystem.resolveArtifacts(repoSession, reqs)
    } catch (ArtifactResolutionException e) {
        results = e.results
    }
    def files = [:]
    results.each { r ->
        def a = r.request.artifact
        def c = [a.groupId, a.artifactId, a.extension, a.version]
        if (r.resolved) files[c] = r.artifact.file
    }
    return files
}

if (result == null) {
    def poms = [:]        // "g:a:v" -> parsed model, or false when not to be had

    // Parsed POM with its parents and imported BOMs; null when something must be fetched first.
    def missing = new LinkedHashSet<List>()
    def badPoms = new HashSet<String>()
    def bomGavs = new HashSet<String>()
    def noModule = new HashSet<String>()
    Closure parse
    parse = { String g, String a, String v ->
        String gav = "$g:$a:$v"
        if (poms.containsKey(gav)) return poms[gav]
        if (badPoms.contains(gav)) return false
        File f = new File(repoSession.localRepository.basedir, "${g.replace('.', '/')}/$a/$v/$a-${v}.pom")
        if (!f.exists()) { missing << [g, a, 'pom', v]; return null }
        def x = new XmlSlurper(false, false).parse(f)
        def parent = null
        if (x.parent.size()) {
            parent = parse(x.parent.groupId.text(), x.parent.artifactId.text(), x.parent.version.text())
            if (parent == null) return null
            if (parent == false) { poms[gav] = false; return false }
        }
        def p = [:]
        if (parent) p.putAll(parent.props)
        x.properties.'*'.each { p[it.name()] = it.text() }
        String pg = x.groupId.text() ?: x.parent.groupId.text()
        String pv = x.version.text() ?: x.parent.version.text()
        p['project.groupId'] = pg; p['pom.groupId'] = pg
        p['project.version'] = pv; p['pom.version'] = pv; p['version'] = pv
        p['project.artifactId'] = a
        if (parent) { p['project.parent.version'] = parent.version; p['project.parent.groupId'] = parent.groupId }
        def dm = [:]   // ga -> version (parents first, own entries override)
        if (parent) dm.putAll(parent.dm)
        def ownDm = [:]
        boolean incomplete = false
        x.dependencyManagement.dependencies.dependency.each { d ->
            String dg = interp(d.groupId.text(), p), da = interp(d.artifactId.text(), p), dv = plainVersion(interp(d.version.text(), p))
            if (d.scope.text() == 'import') {
                bomGavs << "$dg:$da:$dv".toString()
                def bom = parse(dg, da, dv)   // a BOM that is not served only warns
                if (bom == null) incomplete = true
                else if (bom == false) log.info("aars: BOM $dg:$da:$dv imported by $gav is not served")
                else bom.dm.each { k, vv -> if (!dm.containsKey(k)) dm[k] = vv }
            } else if (dv) {
                dm["$dg:$da".toString()] = dv
                ownDm["$dg:$da".toString()] = dv
            }
        }
        if (incomplete) return null
        def deps = []
        if (parent) deps.addAll(parent.deps)
        x.dependencies.dependency.each { d ->
            String scope = d.scope.text() ?: 'compile'
            if (scope in ['test', 'provided', 'system'] || d.optional.text() == 'true') return
            String dg = interp(d.groupId.text(), p), da = interp(d.artifactId.text(), p)
            String dv = plainVersion(interp(d.version.text(), p)) ?: dm["$dg:$da".toString()]
            deps << [ga: "$dg:$da".toString(), v: dv]
        }
        String packaging = interp(x.packaging.text(), p) ?: 'jar'
        // A multiplatform root names its Android or JVM variant: it has no classes of its own.
        if (deps.any { it.ga == "$g:$a-android" || it.ga == "$g:$a-jvm" }) packaging = 'pom'
        else if (packaging != 'pom' && f.text.contains('published-with-gradle-metadata') && !noModule.contains(gav)) {
            // Else Gradle's module file tells where its Android (or JVM) variant is; its POM only lists the common part.
            File mf = new File(f.parentFile, "$a-${v}.module")
            if (!mf.exists()) { missing << [g, a, 'module', v]; return null }
            def variants = new JsonSlurper().parse(mf).variants ?: []
            def at = ['androidJvm', 'jvm'].findResult { pt ->
                variants.find { it.attributes?.'org.jetbrains.kotlin.platform.type' == pt && it.'available-at' }?.'available-at'
            }
            if (at) {
                packaging = 'pom'
                deps = [[ga: "${at.group}:${at.module}".toString(), v: at.version]]
            }
        }
        def m = [groupId: pg, version: pv, props: p, dm: dm, ownDm: ownDm, deps: deps, packaging: packaging]
        poms[gav] = m
        return m
    }

    def want = [:]
    roots.each { r -> want[r.ga] = pinOf(r.ga) ?: newer(want[r.ga], r.v) }
    def order = []
    def scopes = [:]
    for (int round = 0; round < 200; round++) {
        boolean changed = false
        missing.clear()
        order = []
        scopes = [:]
        def constraints = []
        ['compile', 'test'].each { sc ->
            def queue = new ArrayDeque(roots.findAll { it.scope == sc }.collect { it.ga })
            def seen = new HashSet()
            while (queue) {
                String ga = queue.poll()
                if (!seen.add(ga)) continue
                if (!scopes.containsKey(ga)) { scopes[ga] = sc; order << ga }
                def (g, a) = ga.split(':')
                String v = want[ga]
                if (v == null || badPoms.contains("$ga:$v".toString())) continue
                def m = parse(g, a, v)
                if (!m) continue
                m.ownDm.each { k, vv -> constraints << [mapGa(k), vv] }
                m.deps.each { d ->
                    String dga = mapGa(d.ga)
                    // The JVM variant of a multiplatform library yields to its Android variant where both come in.
                    if (dga.endsWith('-jvm') && want.containsKey(dga[0..-5] + '-android')) dga = dga[0..-5] + '-android'
                    if (skipped(dga) || fixed.containsKey(dga)) return
                    String nv = pinOf(dga) ?: newer(want[dga], d.v)
                    if (nv == null) { failures << "$dga: no version given by $ga:$v"; return }
                    if (nv != want[dga]) { want[dga] = nv; changed = true }
                    queue << dga
                }
            }
        }
        constraints.each { c ->
            def (cga, cv) = c
            if (!scopes.containsKey(cga) || fixed.containsKey(cga) || pinOf(cga) || skipped(cga)) return
            String nv = newer(want[cga], cv)
            if (nv != want[cga]) { want[cga] = nv; changed = true }
        }
        if (missing) {
            def got = fetch(missing)
            missing.each { c ->
                String gav = "${c[0]}:${c[1]}:${c[3]}"
                if (got.containsKey(c)) return
                if (c[2] == 'module') { noModule << gav; return }
                badPoms << gav
                if (!bomGavs.contains(gav)) failures << "$gav (pom not served)".toString()
            }
            changed = true
        }
        if (!changed) break
    }
    // Roots and dependencies whose POM came only through a missing parent are failures too.
    poms.each { gav, m -> if (m == false) failures << "$gav (parent pom not served)".toString() }

    // The artifacts themselves: AAR or jar after the POM's packaging, the other one as fallback.
    def nodes = order.findAll { ga -> !skipped(ga) && !fixed.containsKey(ga) && want[ga] && !badPoms.contains("$ga:${want[ga]}".toString()) }
            .collect { ga ->
                def (g, a) = ga.split(':')
                def m = parse(g, a, want[ga])
                [ga: ga, g: g, a: a, v: want[ga], scope: scopes[ga], kind: m ? (m.packaging == 'aar' ? 'aar' : m.packaging == 'pom' ? 'pom' : 'jar') : 'jar']
            }.findAll { it.kind != 'pom' }
    def got = fetch(nodes.collect { [it.g, it.a, it.kind, it.v] })
    def retry = nodes.findAll { !got.containsKey([it.g, it.a, it.kind, it.v]) }
    retry.each { it.kind = it.kind == 'aar' ? 'jar' : 'aar' }
    got.putAll(fetch(retry.collect { [it.g, it.a, it.kind, it.v] }))
    result = []
    nodes.each { n ->
        File f = got[[n.g, n.a, n.kind, n.v]]
        if (f == null) failures << "${n.ga}:${n.v} (neither aar nor jar served)".toString()
        else result << [ga: n.ga, v: n.v, scope: n.scope, kind: n.kind, file: f]
    }
    if (failures) {
        throw new IllegalStateException("AAR dependencies could not all be resolved:\n  " + failures.join('\n  '))
    }
    cache.text = ([key] + result.collect { "${it.ga}\t${it.v}\t${it.scope}\t${it.kind}\t${it.file}" }).join('\n') + '\n'
}

// ---- unpack each AAR once ----
def handler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def added = []
def listLines = []
result.each { r ->
    def (g, a) = r.ga.split(':')
    if (r.kind == 'jar') {
        added << [g: g, a: a, v: r.v, scope: r.scope, classifier: null, file: r.file]
        return
    }
    File dir = new File(outDir, "${g}__${a}")
    File stamp = new File(dir, 'aar.stamp')
    String stampText = "${r.ga}:${r.v} ${r.file.length()}"
    if (!stamp.exists() || stamp.text != stampText) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(r.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory || e.name.startsWith('jni/')) return
                File t = new File(dir, e.name)
                if (!t.canonicalPath.startsWith(dir.canonicalPath)) return
                t.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { s -> t.withOutputStream { o -> o << s } }
            }
        }
        stamp.text = stampText
    }
    File classes = new File(dir, 'classes.jar')
    if (classes.exists()) added << [g: g, a: a, v: r.v, scope: r.scope, classifier: null, file: classes]
    (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }.sort { it.name }.each { j ->
        added << [g: g, a: a, v: r.v, scope: r.scope, classifier: 'libs-' + j.name[0..-5], file: j]
    }
    File manifest = new File(dir, 'AndroidManifest.xml')
    String pkg = manifest.exists() ? new XmlSlurper(false, false).parse(manifest).'@package'.text() : ''
    listLines << "${dir.absolutePath}\t${r.ga}:${r.v}\t${pkg}"
}

// ---- onto the class paths, one version of each artifact ----
def ours = result.collect { it.ga } as Set
def all = new LinkedHashSet()
mavenArtifacts.each { a -> if (a.type != 'aar' && !ours.contains("${a.groupId}:${a.artifactId}".toString())) all << a }
added.each { j ->
    def art = new org.apache.maven.artifact.DefaultArtifact(j.g, j.a, j.v, j.scope, 'jar', j.classifier, handler)
    art.file = j.file
    art.resolved = true
    all << art
}
project.setResolvedArtifacts(all)
new File(outDir, 'classpath.txt').text = all.collect { "${it.groupId}:${it.artifactId}:${it.version}${it.classifier ? ':' + it.classifier : ''}\t${it.scope}\t${it.file}" }.join('\n') + '\n'

File aarsList = new File(outDir, 'aars.txt')
String listText = listLines.join('\n') + '\n'
if (!aarsList.exists() || aarsList.text != listText) aarsList.text = listText
log.info("aars: ${result.count { it.kind == 'aar' }} AARs and ${result.count { it.kind == 'jar' }} jars on the class path (${System.currentTimeMillis() - started} ms)")

File resources = new File(project.basedir, 'build/resources.groovy')
if (resources.exists()) {
    binding.setVariable('aarsList', aarsList)
    evaluate(resources)
}
