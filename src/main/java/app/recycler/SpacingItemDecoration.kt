package app.recycler

/** The details screens' item spacing: the grid spacing decoration they build. */
typealias SpacingItemDecoration = app.widget.decor.GridSpacingDecoration
