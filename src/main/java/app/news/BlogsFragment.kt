package app.news

import androidx.fragment.app.Fragment

/**
 * A blog list as the host of an article (ArticleDetailsHandler tells its parent when the article's data is ready).
 * No screen of the first commit shows an article under one; only the call the article screen makes stands here.
 */
abstract class BlogsFragment : Fragment() {
    abstract fun onChildDataReady()
}
