package apps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.webview.DownloadUrlChecker;
import java.net.URISyntaxException;
import org.junit.Test;

/** Web views of wikis, documents and content apps hand a link to the download path when its path is a file. */
public class DownloadLinkTest {

    private final DownloadUrlChecker checker = new DownloadUrlChecker();

    @Test
    public void filePathsUnderApiOrWebAreDownloadsWhateverHostAndQuery() throws Exception {
        assertTrue(checker.isDownloadUrl("https://intranet.test/api/a-1/b-2/attachments/c-3"));
        assertTrue(checker.isDownloadUrl("https://other.test/web/senders/s1/documents/d-9?inline=1#top"));
        assertTrue(checker.isDownloadUrl("https://intranet.test/web/public-link/x9/download"));
        assertTrue(checker.isDownloadUrl("https://intranet.test/api/events/e1/ical"));
    }

    @Test
    public void otherPathsAreNot() throws Exception {
        assertFalse(checker.isDownloadUrl("https://intranet.test/api/a-1/b-2/attachments/c-3/"));
        assertFalse(checker.isDownloadUrl("https://intranet.test/pages/p1/apps/wiki/w1"));
        assertFalse(checker.isDownloadUrl("https://intranet.test/files/events/e1/ical"));
        assertFalse(checker.isDownloadUrl(null));
        assertThrows(URISyntaxException.class, () -> checker.isDownloadUrl("https://intranet.test/a b"));
    }
}
