package app.persistence.dao

/** NewsDao's statement kind 6: whether the article's translation is shown, on its row of an app's feed (isLocalAppId) or of the personal feed. */
fun NewsDao.setTranslationSetting(translationSetting: Boolean, articleId: String, isLocalAppId: Boolean) {
    val statement = translationDisplayedStatement.acquire()
    statement.bindLong(1, if (translationSetting) 1 else 0)
    statement.bindString(2, articleId)
    statement.bindLong(3, if (isLocalAppId) 0 else 1)
    run(translationDisplayedStatement, statement)
}
