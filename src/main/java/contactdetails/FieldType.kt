package contactdetails

/**
 * How a profile field is shown and checked; the server names it in the field's type, by constant name.
 */
enum class FieldType {
    TEXT,
    EMAIL,
    PHONE,
    LINK,
    NUMBER,
    COUNTRY,
    DATE,
    DATETIME,
    COLLAPSIBLE
}
