package app.api

/**
 * The type the widget repository is handed on as (view models, ArticleRepository, ResponseUtils'
 * widget loaders); app.widget.WidgetRepository implements it and readers cast it back.
 */
interface ArticleRepositoryRef
