package app.attachment2

/**
 * The second form ChannelWithContact's companion names (a class literal only); nothing builds it.
 */
class ChannelWithContact2
