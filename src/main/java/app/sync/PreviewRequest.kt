/*
 * Identifier type that passes its id straight to BaseIdentifier.
 */
package app.sync

class PreviewRequest(
    id: String
) : BaseIdentifier(id)
