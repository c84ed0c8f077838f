// Stand-in for ActivityStarter's @MakeActivityStarter (not served by any registry): a marker; no
// annotation processor runs, the *Starter.java files are checked in.
package activitystarter

@Target(AnnotationTarget.CLASS)
annotation class MakeActivityStarter(val includeStartForResult: Boolean = false)
