/*
 * Immutable pair of podcast UI flags, one for playing audio and one for downloading a file, with
 * value equality: two states are equal exactly when both flags match.
 */
package app.news;

public final class PodcastUiState {
    public final boolean isPlayingPodcastAudio;
    public final boolean isDownloadingPodcastFile;

    public PodcastUiState(boolean isPlayingPodcastAudio, boolean isDownloadingPodcastFile) {
        this.isPlayingPodcastAudio = isPlayingPodcastAudio;
        this.isDownloadingPodcastFile = isDownloadingPodcastFile;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Subclasses cannot exist since the class is final, so instanceof is an exact type check
        // here.
        if (!(o instanceof PodcastUiState)) {
            return false;
        }
        PodcastUiState other = (PodcastUiState) o;
        boolean playing = other.isPlayingPodcastAudio;
        if (this.isPlayingPodcastAudio != playing) {
            return false;
        }
        return isDownloadingPodcastFile == other.isDownloadingPodcastFile;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31*h(playing)+h(downloading). Boolean.hashCode gives 1231 for
        // true and 1237 for false, so (true, false) gives 38161+1237=39398, and the four states
        // hash apart.
        int result = Boolean.hashCode(isPlayingPodcastAudio) * 31;
        return Boolean.hashCode(isDownloadingPodcastFile) + result;
    }

    @Override
    public final String toString() {
        return "PodcastUiStateModel(isPlayingPodcastAudio=" + isPlayingPodcastAudio + ", isDownloadingPodcastFile=" + isDownloadingPodcastFile + ")";
    }
}
