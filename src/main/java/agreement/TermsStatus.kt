package agreement

/**
 * Where the user stands with the terms of use: ACCEPT_TERMS while the choice is still to be made,
 * then ACCEPTED or DECLINED.
 */
enum class TermsStatus {
    ACCEPT_TERMS,
    ACCEPTED,
    DECLINED
}
