package app.attachment2

/**
 * What ChannelWithContact's companion builds lazily from the class and its second form; nothing reads it.
 */
class CreatorProvider(val type: Class<*>, val secondType: Class<*>)
