package app.persistence.dao

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase

/** NewsDao's statement kind 6: whether the article's translation is shown, on its row of an app's feed (isLocalAppId) or of the personal feed. */
fun NewsDao.setTranslationSetting(translationSetting: Boolean, articleId: String, isLocalAppId: Boolean) {
    val statement = translationDisplayedStatement.acquire()
    statement.bindLong(1, if (translationSetting) 1 else 0)
    statement.bindString(2, articleId)
    statement.bindLong(3, if (isLocalAppId) 0 else 1)
    run(translationDisplayedStatement, statement)
}

/** NewsDao's statement kind 4 (teaser) or 5 (title): the article's stored translation, on the same row rule as above. */
fun NewsDao.setContentTranslation(newTranslation: String?, articleId: String, isLocalAppId: Boolean, contentType: app.news.Translation.Type) {
    val update = NewsStatement(database as CoyoMemoryDatabase, if (contentType == app.news.Translation.Type.TEASER) 4 else 5)
    val statement = update.acquire()
    if (newTranslation == null) statement.bindNull(1) else statement.bindString(1, newTranslation)
    statement.bindString(2, articleId)
    statement.bindLong(3, if (isLocalAppId) 0 else 1)
    run(update, statement)
}
