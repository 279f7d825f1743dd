// Stand-in for the TV launcher's provider library (androidx.tvprovider, not served): a preview program row that
// records what it is given under android.media.tv.TvContract's column names.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract;
import android.net.Uri;

public final class PreviewProgram {

    private final ContentValues values;

    PreviewProgram(Builder builder) {
        this.values = new ContentValues(builder.values);
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder setChannelId(long channelId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public Builder setType(int type) {
            values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
            return this;
        }

        public Builder setTitle(String title) {
            values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return this;
        }

        public Builder setPosterArtUri(Uri uri) {
            return putUri(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, uri);
        }

        public Builder setLogoUri(Uri uri) {
            return putUri(TvContract.PreviewPrograms.COLUMN_LOGO_URI, uri);
        }

        public Builder setPreviewVideoUri(Uri uri) {
            return putUri(TvContract.PreviewPrograms.COLUMN_PREVIEW_VIDEO_URI, uri);
        }

        public Builder setIntentUri(Uri uri) {
            return putUri(TvContract.PreviewPrograms.COLUMN_INTENT_URI, uri);
        }

        public Builder setPosterArtAspectRatio(int ratio) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return this;
        }

        public Builder setInternalProviderId(String id) {
            values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, id);
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(this);
        }

        private Builder putUri(String column, Uri uri) {
            values.put(column, uri == null ? null : uri.toString());
            return this;
        }
    }
}
