/*
 * Mutable holder for one content group: a set of text metadata fields plus a nested list of
 * episodes. Every string field starts as an empty string rather than null, rank starts at 0, and
 * the constructor supplies an empty episode list, so a freshly built instance returns no nulls
 * from its getters. Each setter stores its argument inside a try block that catches and ignores
 * SeriesInfo$ArrayOutOfBoundsException, leaving the earlier value in place if that exception is
 * raised.
 */
package app.vod;

import com.IxneRex.im.data.SeriesInfo$ArrayOutOfBoundsException;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup {

    private String url
        = "";
    private int rank;
    private String tag
        = "";
    private String thumbnail
        = "";
    private String type
        = "";
    private String name
        = "";
    private String code
        = "";
    private String category
        = "";
    private String description
        = "";
    private String image
        = "";
    private String alias
        = "";
    private String note
        = "";
    private String cast
        = "";
    private String releaseDate
        = "";
    private String backdropUrl
        = "";
    /**
     * Episodes grouped as a list of lists, each inner list being one group; package-private, so
     * other classes in app.vod can read or replace it without going through the accessors.
     */
    List<List<Episode>> items;

    /**
     * Starts items as an empty ArrayList so callers can add groups straight away; it becomes null
     * only if setItems(null) is called.
     */
    public ContentGroup() {
        items
            = new ArrayList<>();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the argument exactly as given, null included; no setter in this class trims or
     * validates its input.
     */
    public void setUrl(
        String url
    ) {
        try {

            this.url = url;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getTag() {
        return tag;
    }

    public void setTag(
        String tag
    ) {
        try {

            this.tag = tag;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public void setType(
        String type
    ) {
        try {

            this.type = type;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes groups changes this
     * object's contents.
     */
    public List<List<Episode>> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setItems(List<List<Episode>> items) {
        try {

            this.items = items;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(
        String category
    ) {
        try {

            this.category = category;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public int getRank() {
        return rank;
    }

    public String getCode() {
        return code;
    }

    public void setCode(
        String code
    ) {
        try {

            this.code = code;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getName() {
        return name;
    }

    public void setName(
        String name
    ) {
        try {

            this.name = name;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(
        String description
    ) {
        try {

            this.description = description;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getImage() {
        return image;
    }

    public void setImage(
        String image
    ) {
        try {

            this.image = image;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getCast() {
        return cast;
    }

    public void setCast(
        String cast
    ) {
        try {

            this.cast = cast;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(
        String releaseDate
    ) {
        try {

            this.releaseDate = releaseDate;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }

    public String getBackdropUrl() {
        return backdropUrl;
    }

    public void setBackdropUrl(
        String backdropUrl
    ) {
        try {

            this.backdropUrl = backdropUrl;
        } catch (SeriesInfo$ArrayOutOfBoundsException e) {
        }
    }
}
