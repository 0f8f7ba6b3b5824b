package app.news

/** Which stored translation of an article a text is (NewsDao.setContentTranslation: its teaser or its title). */
class Translation {
    enum class Type { TEASER, TITLE }
}
