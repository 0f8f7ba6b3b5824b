/*
 * A distinct BaseIdentifier subtype with no members of its own.
 */
package app.sync

class ResourceIdentifier(id: String) : BaseIdentifier(id)
