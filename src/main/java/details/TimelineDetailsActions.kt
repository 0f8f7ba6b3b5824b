package details

/** The details screen's hooks: once its fragments are in place. */
interface TimelineDetailsActions {
    fun onFragmentsReady() {}
}
