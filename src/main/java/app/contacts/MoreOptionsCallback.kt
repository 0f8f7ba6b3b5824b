package app.contacts

/** What the contact picker (ContactSelectionFragment) is to its secondary menu; no member of it is called. */
interface MoreOptionsCallback
