// Maven cannot put an .aar on a classpath: for each resolved aar artifact, extract its classes.jar
// (and res/, R.txt, AndroidManifest.xml for aapt) under target/aars/ and swap the artifact's file for the jar.
import java.util.zip.ZipFile

def out = new File(project.build.directory, 'aars')
def list = new StringBuilder()
project.artifacts.each { a ->
    if (a.type != 'aar' || a.file == null || !a.file.name.endsWith('.aar')) return
    def dir = new File(out, "${a.groupId}_${a.artifactId}")
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists() || jar.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        dir.mkdirs()
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            if (e.isDirectory()) return
            if (e.name == 'classes.jar' || e.name == 'R.txt' || e.name == 'AndroidManifest.xml' || e.name.startsWith('res/')) {
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
        zip.close()
        if (!jar.exists()) {   // an aar with no classes
            new java.util.jar.JarOutputStream(new FileOutputStream(jar)).close()
        }
    }
    a.file = jar
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
    handler.addedToClasspath = true   // Maven leaves types it does not know off the classpath
    handler.language = 'java'
    a.artifactHandler = handler
    list.append(dir.path).append('\n')
}
new File(out, 'list.txt').text = list.toString()
// The compile classpath, for compiling a few files by hand (see README).
new File(project.build.directory, 'classpath.txt').text =
    project.artifacts.findAll { it.file != null }.collect { it.file.path }.join(File.pathSeparator)
