package app.sync

/** How ChatSyncer syncs a channel's messages (ChannelMessageDependencies.createHesitant for HESITANT). */
enum class SyncMode { HESITANT }
