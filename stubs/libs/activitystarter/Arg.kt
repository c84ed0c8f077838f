// Stand-in for ActivityStarter's @Arg (not served by any registry): marks a property that the
// generated *Starter puts into the Intent; the checked-in *Starter.java files are the output.
package activitystarter

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD)
annotation class Arg
