/*
 * Decodes a metadata buffer into a BlogRepository holding one IcyMetadata. The bytes are decoded
 * with the default charset, or with the fallback charset if that fails, and the text is scanned
 * for key='value'; pairs, keeping the streamtitle and streamurl values. Both return paths keep the
 * raw bytes, and if neither charset decodes them the metadata has no title or url.
 */
package app.icy;

import app.buffer.ActiveChannelHolder;
import app.charset.ContactsHomeLaunchBlock;
import app.media.BlogRepository;
import app.media.CommunityItemViewHolder;
import app.sync.CommunityMapper;

import com.bumptech.glide.c_2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyDecoder extends c_2 {
    /**
     * Flag 32 is Pattern.DOTALL, so values may span line breaks; both groups are reluctant, so
     * "StreamTitle='A';StreamUrl='b';" yields two separate matches.
     */
    public static final Pattern KEY_VALUE_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder primaryDecoder = ContactsHomeLaunchBlock.DEFAULT_CHARSET.newDecoder();
    public final CharsetDecoder fallbackDecoder = ContactsHomeLaunchBlock.FALLBACK_CHARSET.newDecoder();

    @Override // com.bumptech.glide.c_2
    public final BlogRepository u(ActiveChannelHolder inputBuffer, ByteBuffer buffer) {
        CharsetDecoder charsetDecoder = this.fallbackDecoder;
        String string;
        try {
            string = this.primaryDecoder.decode(buffer).toString();
            // Each decoder is reset and the buffer rewound after every attempt, whether it
            // succeeds or fails, so the next attempt and the byte copy below both start at
            // position 0.
            this.primaryDecoder.reset();
            buffer.rewind();
        } catch (CharacterCodingException e) {
            this.primaryDecoder.reset();
            buffer.rewind();
            try {
                string = charsetDecoder.decode(buffer).toString();
                charsetDecoder.reset();
                buffer.rewind();
            } catch (CharacterCodingException e2) {
                charsetDecoder.reset();
                buffer.rewind();
                string = null;
            } catch (Throwable t) {
                charsetDecoder.reset();
                buffer.rewind();
                throw t;
            }
        } catch (Throwable t2) {
            this.primaryDecoder.reset();
            buffer.rewind();
            throw t2;
        }
        // After the rewind this copies every byte from 0 up to the limit.
        byte[] rawMetadata = new byte[buffer.limit()];
        buffer.get(rawMetadata);
        if (string == null) {
            return new BlogRepository(new CommunityItemViewHolder[]{new IcyMetadata(rawMetadata, null, null)});
        }
        Matcher matcher = KEY_VALUE_PATTERN.matcher(string);
        int i = 0;
        String url = null;
        String title = null;
        while (matcher.find(i)) {
            String group = matcher.group(1);
            String value = matcher.group(2);
            if (group != null) {
                // The key is passed through CommunityMapper.toLowerCase and compared with
                // lower-case names; when a key repeats, the later value replaces the earlier one.
                String key = CommunityMapper.toLowerCase(group);
                if (!key.equals("streamurl")) {
                    if (key.equals("streamtitle")) {
                        title = value;
                    }
                } else {
                    url = value;
                }
            }
            // The next search starts where this match ended, so matches never overlap and the loop
            // stops once no further pair is found.
            i = matcher.end();
        }
        return new BlogRepository(new CommunityItemViewHolder[]{new IcyMetadata(rawMetadata, title, url)});
    }
}
