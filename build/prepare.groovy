// Build step (initialize phase): links the built sources into ${build.dir}/src (all but those a private try names in -Dbuild.excludes),
// unpacks each AAR and puts its classes.jar (and libs/*.jar) on the class paths, then runs build/resources.py
// (aapt, R classes, Robolectric's test_config.properties), and builds the JNI library with gcc.
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir.toPath()
def out = Paths.get(project.build.directory)
def excludes = (session.userProperties['build.excludes'] ?: project.properties['build.excludes'] ?: '').split(/\s+/).findAll { it } as Set

def src = out.resolve('src')
if (Files.exists(src)) {
    Files.walk(src).sorted(Comparator.reverseOrder()).forEach { Files.delete(it) }
}
def javaRoot = base.resolve('src/main/java')
Files.walk(javaRoot).filter { Files.isRegularFile(it) }.forEach { f ->
    def rel = javaRoot.relativize(f).toString()
    if (!excludes.contains(rel)) {
        def link = src.resolve(rel)
        Files.createDirectories(link.parent)
        Files.createSymbolicLink(link, f)
    }
}

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.extension = 'jar'
def aarDirs = []
def artifacts = new LinkedHashSet(project.artifacts)
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = out.resolve('aar').resolve(a.groupId + '-' + a.artifactId)
    if (!Files.exists(dir.resolve('.done'))) {
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                def target = dir.resolve(e.name).normalize()
                if (e.isDirectory()) { Files.createDirectories(target); return }
                Files.createDirectories(target.parent)
                zip.getInputStream(e).withCloseable { Files.copy(it, target, StandardCopyOption.REPLACE_EXISTING) }
            }
        }
        Files.createFile(dir.resolve('.done'))
    }
    def classes = dir.resolve('classes.jar')
    if (!Files.exists(classes)) {
        Files.createDirectories(dir)
        new java.util.jar.JarOutputStream(Files.newOutputStream(classes)).close()
    }
    a.file = classes.toFile()
    a.artifactHandler = handler
    def libs = dir.resolve('libs')
    if (Files.isDirectory(libs)) {
        Files.list(libs).filter { it.toString().endsWith('.jar') }.forEach { jar ->
            def extra = new DefaultArtifact(a.groupId, a.artifactId + '-' + jar.fileName.toString().replace('.jar', ''),
                    a.version, a.scope, 'jar', null, handler)
            extra.file = jar.toFile()
            artifacts.add(extra)
        }
    }
    aarDirs << dir.toString()
}
project.resolvedArtifacts = artifacts

def cmd = ['python3', base.resolve('build/resources.py').toString(), base.toString(), out.toString()] + aarDirs
def proc = new ProcessBuilder(cmd).inheritIO().start()
if (proc.waitFor() != 0) throw new RuntimeException('build/resources.py failed')
project.addCompileSourceRoot(out.resolve('generated-sources/r').toString())

// libnativepty.so (com.weldenex.emulator.NativePty) from src/main/c with gcc, into ${build.dir}/native.
def nativeDir = Files.createDirectories(out.resolve('native'))
def javaHome = System.getProperty('java.home')
def gcc = new ProcessBuilder('gcc', '-shared', '-fPIC', '-O2', '-Wall', "-I$javaHome/include", "-I$javaHome/include/linux",
        '-o', nativeDir.resolve('libnativepty.so').toString(), base.resolve('src/main/c/native_pty.c').toString(), '-lutil')
if (gcc.inheritIO().start().waitFor() != 0) throw new RuntimeException('gcc failed')
