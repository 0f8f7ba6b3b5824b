package gallery

/** The full-screen photo pager's host (PhotoDetailActivity); its adapter calls back into the activity itself. */
interface PhotoDetailHost
