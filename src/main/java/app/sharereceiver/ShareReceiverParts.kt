package app.sharereceiver

import app.databinding.FragmentHomeChannelsBinding
import app.home.channels.ChannelListFragment

/** The share screen's base under the name it gives it: the channel list it picks the target from. */
typealias BaseFragment = ChannelListFragment

/** The channel list's binding over the fragment's view (its list under the name the screen reads). */
internal fun ShareReceiverFragment.requireBinding(): FragmentHomeChannelsBinding = FragmentHomeChannelsBinding.bind(requireView())

internal val FragmentHomeChannelsBinding.recyclerView get() = channelList
