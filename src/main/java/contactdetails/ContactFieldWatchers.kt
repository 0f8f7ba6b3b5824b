package contactdetails

// The number and country fields' watchers (ContactDetailsFragment): the two no-op watchers the first commit has.
typealias NumberTextWatcher = NoOpTextWatcherTwo
typealias CountryTextWatcher = NoOpTextWatcherThree
