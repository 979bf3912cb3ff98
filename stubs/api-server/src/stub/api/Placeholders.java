/*
 * Placeholder files for the API stand-in (see ApiServer): the images, media, subtitle tracks and
 * attachments that the seed data points at are served as small generated files.
 */
package stub.api;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Placeholders {

    private static final int IMAGE_SIZE = 16;
    private static final int CUE_SECONDS = 3;

    private Placeholders() {
    }

    /** The bytes served for a file path of the seed; subtitle tracks pass their cues. */
    static byte[] bytesFor(String path, List<String> cues) {
        String ext = extension(path);
        if (ext.equals("png")) {
            return png(path.hashCode());
        }
        if (ext.equals("vtt")) {
            return vtt(cues);
        }
        // Unlike a real MP4, these bytes hold no movie box or media data, so a player finds no
        // track to play.
        if (ext.equals("mp4")) {
            // An ISO base media "ftyp" box: just enough for the file to be recognised as MP4.
            return new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                    'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        }
        // Unlike a real MP3, no MPEG audio frames follow the tag, so there is no sound to decode.
        if (ext.equals("mp3")) {
            // An empty ID3v2.4 tag header.
            return new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0};
        }
        if (ext.equals("pdf")) {
            // Unlike a real PDF, this has only the header and end marker, with no catalog, page
            // objects or cross-reference table.
            return "%PDF-1.4\n% placeholder from the API stand-in\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
        }
        return ("placeholder from the API stand-in: " + path + "\n").getBytes(StandardCharsets.UTF_8);
    }

    static String contentType(String path) {
        String ext = extension(path);
        if (ext.equals("png")) {
            return "image/png";
        }
        if (ext.equals("vtt")) {
            return "text/vtt; charset=utf-8";
        }
        if (ext.equals("mp4")) {
            return "video/mp4";
        }
        if (ext.equals("mp3")) {
            return "audio/mpeg";
        }
        if (ext.equals("pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** A WebVTT track with one cue every few seconds. */
    static byte[] vtt(List<String> cues) {
        StringBuilder text = new StringBuilder("WEBVTT\n\n");
        if (cues != null) {
            for (int i = 0; i < cues.size(); i++) {
                text.append(i + 1).append('\n')
                        .append(timestamp(i * CUE_SECONDS)).append(" --> ")
                        .append(timestamp((i + 1) * CUE_SECONDS)).append('\n')
                        .append(cues.get(i)).append("\n\n");
            }
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String timestamp(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A small square PNG of one colour, derived from the seed. */
    static byte[] png(int seed) {
        byte red = (byte) (0x40 + (seed & 0x7f));
        byte green = (byte) (0x40 + ((seed >> 8) & 0x7f));
        byte blue = (byte) (0x40 + ((seed >> 16) & 0x7f));
        byte[] raw = new byte[IMAGE_SIZE * (1 + IMAGE_SIZE * 3)];
        int at = 0;
        for (int y = 0; y < IMAGE_SIZE; y++) {
            raw[at++] = 0; // filter type: none
            for (int x = 0; x < IMAGE_SIZE; x++) {
                raw[at++] = red;
                raw[at++] = green;
                raw[at++] = blue;
            }
        }

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, IMAGE_SIZE);
        writeInt(header, IMAGE_SIZE);
        header.write(8); // bit depth
        header.write(2); // colour type: RGB
        header.write(0); // compression
        header.write(0); // filter
        header.write(0); // interlace

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write('P');
        png.write('N');
        png.write('G');
        png.write('\r');
        png.write('\n');
        png.write(0x1a);
        png.write('\n');
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", deflate(raw));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes, 0, typeBytes.length);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
