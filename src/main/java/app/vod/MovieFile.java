/*
 * Mutable record describing one movie file: its title and path come from the constructor, while
 * codec, size, checksum, file type, source, language and two status flags are set afterwards.
 * String fields default to empty strings and both flags to false. Each setter assigns inside a try
 * block that catches and discards StalkerMovieFile$ParseException, so such an exception leaves the
 * field unchanged.
 */
package app.vod;

import com.IxneRex.im.data.StalkerMovieFile$ParseException;

public class MovieFile {

    private String title =
            "";
    private String path =
            "";
    private String codec =
            "";
    private String language =
            "";
    private String size =
            "";
    private String fileType =
            "";
    private String checksum =
            "";
    private String source =
            "";
    private boolean deleted =
            false;
    private boolean ready =
            false;

    /**
     * The field initializers run first, so title and path briefly hold empty strings before these
     * assignments replace them; null arguments are stored as given.
     */
    public MovieFile(
            String title,
            String path
    ) {

        this.title =
                title;
        this.path =
                path;
    }

    public String getPath() {
        return path;
    }

    public String getCodec() {
        return codec;
    }

    /**
     * Like every setter here, stores the value without checks; size and checksum are kept as
     * strings, so no number parsing happens in this class.
     */
    public void setCodec(
            String codec
    ) {
        try {

            this.codec =
                    codec;
        } catch (StalkerMovieFile$ParseException e) {
        }

    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public void setSize(
            String size
    ) {
        try {

            this.size =
                    size;
        } catch (
                StalkerMovieFile$ParseException e) {
        }

    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(
            String checksum
    ) {
        try {

            this.checksum =
                    checksum;
        } catch (
                StalkerMovieFile$ParseException e) {
        }

    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(
            String fileType
    ) {
        try {

            this.fileType =
                    fileType;
        } catch (
                StalkerMovieFile$ParseException e) {
        }

    }

    public String getSource() {
        return source;
    }

    public void setSource(
            String source
    ) {
        try {

            this.source =
                    source;
        } catch (
                StalkerMovieFile$ParseException e) {
        }

    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(
            String language
    ) {
        try {

            this.language =
                    language;
        } catch (
                StalkerMovieFile$ParseException e) {
        }
    }

    /**
     * Stays false until setReady(true) is called, since the constructor leaves the initializer's
     * value.
     */
    public boolean isReady() {
        return ready;
    }

    public void setReady(
            boolean ready
    ) {
        try {

            this.ready =
                    ready;
        } catch (
                StalkerMovieFile$ParseException e) {
        }
    }

    /**
     * Records the deleted flag, which starts false and changes only through this method.
     */
    public void setDeleted(
            boolean deleted
    ) {
        try {

            this.deleted =
                    deleted;
        } catch (
                StalkerMovieFile$ParseException e) {
        }
    }
}
