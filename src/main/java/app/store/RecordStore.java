/*
 * Publishes app content as Android TV home-screen channels through the androidx tvprovider API,
 * and keeps a JSON record of what it published. Each of the three save methods builds and inserts
 * a channel row, stores its logo and inserts one preview program per input item. It then collects
 * every program id in a ChannelEntry, wraps the entries in a ChannelInfo, and launches an intent
 * that carries the new channel id, using request code 1110. persistRecords writes a ChannelInfo
 * list to a file in the app's files directory. restoreRecords reads such files back for each
 * UrlConfig and deletes the channels listed in them, and pruneRecords drops the current user's
 * channel from an in-memory list and from the provider. The static PlayerActivity2.userId is
 * shared state: it names and owns the channel built by saveAndOpen, names the file that
 * persistRecords writes, and selects the records that pruneRecords removes.
 */
package app.store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.IxneRex.im.MainActivity;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import app.player.PlayerActivity2;

import app.vod.Channel;
import app.vod.ChannelEntry;
import app.vod.ChannelInfo;
import app.vod.EpgProgram;
import app.vod.MovieItem;
import app.vod.UrlConfig;
import app.vod.VodItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.backup.AppUtils;
import app.backup.UriFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import obfuscated.StringDecoder;

import androidx.tvprovider.media.tv.ChannelLogoUtils;
import androidx.tvprovider.media.tv.PreviewProgram;
import androidx.tvprovider.media.tv.TvContractCompat;

/**
 * Every member is static and the class keeps no state of its own. Everything that lasts lives in
 * the TV provider, in SharedPreferences, or in the JSON files written and read here.
 */
public class RecordStore {
    // Inserts a channel with one program per live channel and asks the system to show it.
    public static ChannelInfo saveAndOpen(List<Channel> channels, SharedPreferences sharedPreferences, Context context, Activity activity) {
        Exception error;
        // The whole sequence, from the channel insert to the launch, sits inside this try. Any
        // exception outside the inner guide-text catch ends in the null return at the bottom,
        // including a failed insert whose null URI reaches ContentUris.parseId.
        try {
            // androidx Channel.Builder setters return the same builder instance. So the type and
            // display name set through typedBuilder below are included when channelBuilder.build()
            // is called for the insert.
            androidx.tvprovider.media.tv.Channel.Builder channelBuilder = new androidx.tvprovider.media.tv.Channel.Builder();
            // If FirebaseStorage$2.a() returned 0, the % would throw ArithmeticException and the
            // outer catch would return null. Otherwise the string chosen here is passed through
            // FirebaseStorage$2.b to become the channel type.
            int typeSeed = FirebaseStorage$2.a();
            androidx.tvprovider.media.tv.Channel.Builder typedBuilder = channelBuilder.setType(FirebaseStorage$2.b(typeSeed * 4 % typeSeed == 0 ? ""
                    : StringDecoder.decode("", 47, 91), 222));
            StringBuilder nameBuilder;
            // Integer.parseInt("0") is 0, so this test and every test like it in the class takes
            // the else branch. Here that starts the channel name with the static
            // PlayerActivity2.userId.
            if (Integer.parseInt("0") != 0) {
                nameBuilder = null;
            } else {
                nameBuilder = new StringBuilder();
                nameBuilder.append(PlayerActivity2.userId);
            }
            int suffixSeed = FirebaseStorage$2.a();
            String suffix = suffixSeed * 5 % suffixSeed == 0 ? "" : FirebaseInstanceId$1.b(51, "");
            int nameStage;
            String marker;
            String channelName;
            // The else branch runs. It gives channelName = userId followed by the string
            // FirebaseStorage$2.b returns for the suffix, and sets nameStage to 6. That nonzero
            // stage is what lets the next block set the display name.
            if (Integer.parseInt("0") != 0) {
                nameStage = 7;
                marker = "0";
                channelName = null;
            } else {
                channelName = nameBuilder.append(FirebaseStorage$2.b(suffix, 6)).toString();
                marker = "0";
                nameStage = 6;
            }
            Resources resources;
            int logoStage;
            int logoId;
            // With nameStage at 6 this branch runs. It sets the display name, picks the drawable
            // myiptv_log for the logo, and leaves logoStage at 0 and marker at "0" for the
            // following steps.
            if (nameStage != 0) {
                typedBuilder.setDisplayName(channelName);
                resources = context.getResources();
                marker = "0";
                logoStage = 0;
                logoId = R.drawable.myiptv_log;
            } else {
                logoStage = nameStage + 8;
                resources = null;
                logoId = 1;
            }
            Bitmap logo;
            ContentResolver resolver;
            // marker is "0", so the logo is decoded here and logoStage goes from 0 to 12, which
            // lets the insert block run. BitmapFactory.decodeResource returns null when the
            // resource cannot be decoded, and that null is what storeChannelLogo then receives.
            if (Integer.parseInt(marker) != 0) {
                logoStage += 14;
                logo = null;
                resolver = null;
            } else {
                logo = BitmapFactory.decodeResource(resources, logoId);
                resolver = context.getContentResolver();
                logoStage += 12;
                marker = "0";
            }
            Uri channelUri;
            // Inserts the row built from channelBuilder into TvContractCompat.Channels. The
            // resolver returns the new row's URI, or null when the provider refuses the insert.
            if (logoStage != 0) {
                channelUri = resolver.insert(TvContractCompat.Channels.CONTENT_URI, channelBuilder.build().toContentValues());
                marker = "0";
            } else {
                channelUri = null;
            }
            long channelId;
            // ContentUris.parseId reads the trailing numeric id. A null or non-numeric URI throws
            // here, and the method returns null. The logo can only be stored after the insert,
            // because it is keyed by this id.
            if (Integer.parseInt(marker) != 0) {
                channelId = 0L;
            } else {
                channelId = ContentUris.parseId(channelUri);
                ChannelLogoUtils.storeChannelLogo(context, channelId, logo);
            }
            // Holds one ChannelEntry per input channel, in list order. Each entry keeps the
            // preview program id plus the guide titles and times that persistRecords later
            // serialises.
            List<ChannelEntry> entries = new ArrayList<>();
            // Each element is cast to app.vod.Channel. A different element type throws
            // ClassCastException, and the method returns null even though the channel row has
            // already been inserted.
            for (Object item : channels) {
                int parseInt = Integer.parseInt("0");
                int timeStage = 2;
                int itemStage;
                Channel channel;
                String itemMarker;
                Uri logoUri;
                // The else branch runs. The channel's thumbnail string becomes the logo URI, and
                // itemStage 2 lets the next block read the channel name, the user id and the
                // home-screen channel id.
                if (parseInt != 0) {
                    itemStage = 4;
                    itemMarker = "0";
                    channel = null;
                    logoUri = null;
                } else {
                    channel = (Channel) item;
                    logoUri = Uri.parse(channel.getThumbnail());
                    itemMarker = "0";
                    itemStage = 2;
                }
                String name;
                long id;
                String userId;
                if (itemStage != 0) {
                    name = channel.getChannelName();
                    userId = PlayerActivity2.userId;
                    itemMarker = "0";
                    id = channelId;
                } else {
                    logoUri = null;
                    userId = null;
                    id = 0L;
                    name = null;
                }
                Uri intentUri;
                int programIndex;
                // The program's intent URI encodes the channel name, the user id and the
                // home-screen channel id. AppUtils.getCurrentSlotIndex picks which guide slot to
                // describe. A result of -1 skips the guide text below and keeps the default
                // description.
                if (Integer.parseInt(itemMarker) != 0) {
                    intentUri = null;
                    programIndex = 1;
                } else {
                    intentUri = UriFactory.buildChannelUri(name, userId, id);
                    programIndex = AppUtils.getCurrentSlotIndex(channel);
                }
                // Computes the default description. It remains the description when programIndex
                // is -1 or when the guide block below throws.
                int descriptionSeed = FirebaseStorage$2.a();
                String description = FirebaseStorage$2.b(descriptionSeed * 3 % descriptionSeed == 0 ? ""
                        : StringDecoder.decode("", 114, 27), 150);
                // Builds description = slot name + "\n" + start label + separator + end label for
                // the slot at programIndex. Example: with index 1, names [A, News], start labels
                // [18:00, 20:00] and end labels [20:00, 21:00], the result is "News\n20:00", then
                // the separator, then "21:00". description is assigned only at the last step, so
                // an exception midway, such as an index past the end of a list, leaves the default
                // in place.
                if (programIndex != -1) {
                    try {
                        StringBuilder timeBuilder = new StringBuilder();
                        timeBuilder.append(Integer.parseInt("0") != 0 ? null : channel.getItemsOrEmpty().formatStartLabels().get(programIndex));
                        int separatorSeed = FirebaseStorage$2.a();
                        String separator;
                        if (separatorSeed * 2 % separatorSeed == 0) {
                            separator = "";
                        } else {
                            separator = AttributeContextProto$1.b(65, "");
                        }
                        String timeMarker;
                        // The parse yields 0, so the separator is passed through
                        // FirebaseStorage$2.b with 344, and timeStage stays 2 for the next block.
                        if (Integer.parseInt("0") != 0) {
                            timeStage = 9;
                            timeMarker = "0";
                        } else {
                            separator = FirebaseStorage$2.b(separator, 344);
                            timeMarker = "0";
                        }
                        List<String> endLabels;
                        // timeStage 2 is nonzero, so the separator is appended and the end labels
                        // are fetched. timeStage resets to 0, the next block raises it to 5, and
                        // that value creates the description builder.
                        if (timeStage != 0) {
                            timeBuilder.append(separator);
                            endLabels = channel.getItemsOrEmpty().formatEndLabels();
                            timeStage = 0;
                            timeMarker = "0";
                        } else {
                            timeStage += 4;
                            endLabels = null;
                        }
                        String times;
                        if (Integer.parseInt(timeMarker) != 0) {
                            timeStage += 5;
                            times = null;
                        } else {
                            times = timeBuilder.append(endLabels.get(programIndex)).toString();
                            timeStage += 5;
                            timeMarker = "0";
                        }
                        EpgProgram guide;
                        StringBuilder descriptionBuilder;
                        if (timeStage != 0) {
                            descriptionBuilder = new StringBuilder();
                            guide = channel.getItemsOrEmpty();
                            timeMarker = "0";
                        } else {
                            times = null;
                            descriptionBuilder = null;
                            guide = null;
                        }
                        // The slot's name comes first, and the start and end times follow it on a
                        // new line.
                        if (Integer.parseInt(timeMarker) == 0) {
                            descriptionBuilder.append(guide.getNames().get(programIndex));
                        }
                        description = descriptionBuilder.append("\n").append(times).toString();
                    } catch (Exception ignored) {
                    }
                }
                // PreviewProgram.Builder setters also return the same instance, so rootBuilder,
                // withChannel, previewBuilder and baseBuilder all refer to one object. For that
                // reason setDescription and build() on rootBuilder include every value set through
                // the other names.
                PreviewProgram.Builder programBuilder = new PreviewProgram.Builder();
                String programMarker;
                PreviewProgram.Builder rootBuilder;
                int programStage;
                int programType;
                // The else branch runs. It sets the channel id, programStage 14 and programType 6,
                // which is TYPE_CHANNEL among TvContractCompat's preview program types.
                if (Integer.parseInt("0") != 0) {
                    programMarker = "0";
                    rootBuilder = null;
                    programStage = 8;
                    programType = 0;
                } else {
                    PreviewProgram.Builder withChannel = programBuilder.setChannelId(channelId);
                    programMarker = "0";
                    programStage = 14;
                    programType = 6;
                    rootBuilder = programBuilder;
                    programBuilder = withChannel;
                }
                PreviewProgram.Builder previewBuilder;
                if (programStage != 0) {
                    previewBuilder = programBuilder.setType(programType).setTitle(channel.getChannelName());
                    programMarker = "0";
                    programStage = 0;
                } else {
                    programStage += 9;
                    previewBuilder = null;
                }
                // The channel thumbnail is used as the logo and as the poster art here, and below
                // it is also used as the preview video URI.
                if (Integer.parseInt(programMarker) != 0) {
                    programStage += 8;
                } else {
                    previewBuilder = previewBuilder.setLogoUri(logoUri).setPosterArtUri(logoUri);
                    programStage += 2;
                    programMarker = "0";
                }
                PreviewProgram.Builder baseBuilder;
                if (programStage != 0) {
                    baseBuilder = previewBuilder.setIntentUri(intentUri);
                    programMarker = "0";
                    programStage = 0;
                } else {
                    programStage += 14;
                    baseBuilder = null;
                }
                // Aspect ratio 0 is ASPECT_RATIO_16_9 in TvContractCompat. The internal provider
                // id is the channel name, so two channels with the same name get the same provider
                // id.
                Uri thumbnailUri;
                if (Integer.parseInt(programMarker) != 0) {
                    programStage += 14;
                    thumbnailUri = null;
                } else {
                    baseBuilder = baseBuilder.setPosterArtAspectRatio(0);
                    thumbnailUri = Uri.parse(channel.getThumbnail());
                    programStage += 4;
                    programMarker = "0";
                }
                if (programStage != 0) {
                    baseBuilder.setPreviewVideoUri(thumbnailUri).setInternalProviderId(channel.getChannelName());
                    programMarker = "0";
                    programStage = 0;
                } else {
                    programStage += 9;
                }
                // Along the branches taken, programStage moves 14 → 0 → 2 → 0 → 4 → 0 → 4 → 0 → 8
                // → 0 → 6. Each block therefore does its work in order, and the final value 6
                // makes the entry below non-null.
                if (Integer.parseInt(programMarker) != 0) {
                    programStage += 6;
                } else {
                    rootBuilder.setDescription(description);
                    programStage += 4;
                    programMarker = "0";
                }
                ContentResolver contentResolver;
                Uri programsUri;
                PreviewProgram program;
                if (programStage != 0) {
                    contentResolver = context.getContentResolver();
                    programsUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                    program = rootBuilder.build();
                    programMarker = "0";
                    programStage = 0;
                } else {
                    programStage += 4;
                    contentResolver = null;
                    programsUri = null;
                    program = null;
                }
                // The insert into TvContractCompat.PreviewPrograms returns the program's URI. Its
                // numeric id is stored in the ChannelEntry, and persistRecords writes it out.
                long programId;
                if (Integer.parseInt(programMarker) != 0) {
                    programStage += 5;
                    programId = 0L;
                } else {
                    programId = ContentUris.parseId(contentResolver.insert(programsUri, program.toContentValues()));
                    programStage += 8;
                    programMarker = "0";
                }
                // The entry titles are a copy of the guide names with the channel name appended.
                // Example: names [A, B] and channel "X" give [A, B, X]. Because new ArrayList
                // copies the list, the guide's own list is left unchanged.
                EpgProgram epg;
                List titles;
                if (programStage != 0) {
                    epg = channel.getItemsOrEmpty();
                    titles = new ArrayList<>(epg.getNames());
                    programMarker = "0";
                    programStage = 0;
                } else {
                    programStage += 4;
                    epg = null;
                    titles = null;
                    programId = 0L;
                }
                if (Integer.parseInt(programMarker) != 0) {
                    programStage += 10;
                    titles = null;
                } else {
                    titles.add(channel.getChannelName());
                    programStage += 6;
                }
                // programStage is 6 here, so a ChannelEntry is added for each channel. Its start
                // and end times come straight from the guide object's getStartMillis and
                // getMillsTime.
                entries.add(programStage != 0 ? new ChannelEntry(programId, titles, epg.getStartMillis(), epg.getMillsTime()) : null);
            }
            // This inner try catches only ActivityNotFoundException from the launch. Any other
            // failure goes to the outer catch, and both paths end at the final return null.
            try {
                int actionSeed;
                // The intent action and the extra key both come from FirebaseStorage$2.b. The
                // extra carries the new channel id as a long.
                Intent intent = new Intent(FirebaseStorage$2.b((actionSeed = FirebaseStorage$2.a()) * 4 % actionSeed == 0
                        ? ""
                        : StringDecoder.decode("", 46, 38), -75));
                int extraSeed = FirebaseStorage$2.a();
                intent.putExtra(FirebaseStorage$2.b(extraSeed * 3 % extraSeed != 0
                        ? StringDecoder.decode("", 14, 46)
                        : "", 80), channelId);
                // The returned ChannelInfo is named userId plus a suffix, is owned by userId, and
                // carries the entries built above. pruneRecords later matches records on that
                // owner and on a name of this userId-plus-suffix form.
                int nameSeed;
                ChannelInfo channelInfo = new ChannelInfo(new StringBuilder().append(PlayerActivity2.userId)
                        .append(FirebaseStorage$2.b((nameSeed = FirebaseStorage$2.a()) * 3 % nameSeed == 0 ? ""
                        : Interners$2.b("", 54), -70)).toString(), channelId, entries, PlayerActivity2.userId);
                // The channel id goes into preferences before the launch, so it is kept even when
                // no activity handles the intent and the method returns null. apply() writes
                // asynchronously.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                int keySeed = FirebaseStorage$2.a();
                String key = keySeed * 3 % keySeed != 0 ? AttributeContextProto$1.b(48, "") : "";
                (Integer.parseInt("0") == 0 ? editor.putLong(FirebaseStorage$2.b(key, 18), channelId) : editor).apply();
                // Request code 1110 is the value the calling activity's onActivityResult receives.
                // All three save methods use the same code.
                activity.startActivityForResult(intent, 1110);
                return channelInfo;
            } catch (ActivityNotFoundException notFound) {
                error = notFound;
            }
        } catch (Exception e) {
            error = e;
        }
        // A null result means some step failed. Channel and program rows inserted before the
        // failure are not removed here.
        return null;
    }

    /**
     * Publishes a channel for a list of VOD items. The display name is channelName, a separator,
     * and the first item's URL value. Each item becomes a movie-type preview program whose intent
     * URI carries a stream URL and a query string built from the source fields. The list must not
     * be empty: list.get(0) runs before the channel insert, so an empty list throws, is printed,
     * and returns null with nothing inserted. Unlike saveAndOpen, this method writes no
     * SharedPreferences value.
     */
    public static ChannelInfo saveItemsAndOpen(List<VodItem> list, String channelName, String channelUrl, String sourceName, String sourceUrl, PlayerActivity2 playerActivity2) {
        try {
            androidx.tvprovider.media.tv.Channel.Builder channelBuilder = new androidx.tvprovider.media.tv.Channel.Builder();
            // If AttributeContextProto$1.a() returned 0, the % would throw and the method would
            // return null. Otherwise the string chosen here becomes the channel type through
            // AttributeContextProto$1.b with 3.
            int typeSeed = AttributeContextProto$1.a();
            androidx.tvprovider.media.tv.Channel.Builder typedBuilder = channelBuilder.setType(AttributeContextProto$1.b(3,
                    typeSeed * 3 % typeSeed != 0 ? Interners$2.b("", 48) : ""));
            StringBuilder nameBuilder;
            if (Integer.parseInt("0") != 0) {
                nameBuilder = null;
            } else {
                nameBuilder = new StringBuilder();
                nameBuilder.append(channelName);
            }
            int separatorSeed = AttributeContextProto$1.a();
            String separator = AttributeContextProto$1.b(-13,
                    separatorSeed * 3 % separatorSeed != 0 ? AttributeContextProto$1.b(103, "") : "");
            String marker;
            VodItem firstItem;
            int nameStage;
            // The else branch runs. It appends the separator, takes the first item and sets
            // nameStage to 14. The next block then sets the display name and resets nameStage to
            // 0.
            if (Integer.parseInt("0") != 0) {
                marker = "0";
                firstItem = null;
                nameStage = 15;
            } else {
                nameBuilder.append(separator);
                firstItem = list.get(0);
                marker = "0";
                nameStage = 14;
            }
            if (nameStage != 0) {
                typedBuilder.setDisplayName(nameBuilder.append(firstItem.getUrlValue()).toString());
                marker = "0";
                nameStage = 0;
            } else {
                nameStage += 11;
            }
            int logoStage;
            Intent intent;
            // Along the branches taken, logoStage moves 15 → 0 → 7 → 0 → 2. The app-link, logo
            // decode, insert and parseId steps therefore each run once, in that order.
            if (Integer.parseInt(marker) != 0) {
                logoStage = nameStage + 14;
                intent = null;
            } else {
                intent = new Intent(playerActivity2, MainActivity.class);
                logoStage = nameStage + 15;
                marker = "0";
            }
            if (logoStage != 0) {
                channelBuilder.setAppLinkIntentUri(intent.getData());
                marker = "0";
                logoStage = 0;
            } else {
                logoStage += 13;
            }
            Resources resources;
            int logoId;
            if (Integer.parseInt(marker) != 0) {
                logoStage += 6;
                resources = null;
                logoId = 1;
            } else {
                resources = playerActivity2.getResources();
                logoId = R.drawable.myiptv_log;
                logoStage += 7;
                marker = "0";
            }
            Bitmap logo;
            ContentResolver contentResolver;
            Uri channelsUri;
            if (logoStage != 0) {
                logo = BitmapFactory.decodeResource(resources, logoId);
                contentResolver = playerActivity2.getContentResolver();
                channelsUri = TvContractCompat.Channels.CONTENT_URI;
                marker = "0";
                logoStage = 0;
            } else {
                logoStage += 5;
                logo = null;
                contentResolver = null;
                channelsUri = null;
            }
            Uri channelUri;
            // This is the channel insert. A null URI or a non-numeric last segment makes parseId
            // below throw, and the method then returns null.
            if (Integer.parseInt(marker) != 0) {
                logoStage += 13;
                channelUri = null;
            } else {
                channelUri = contentResolver.insert(channelsUri, channelBuilder.build().toContentValues());
                logoStage += 2;
            }
            long channelId;
            if (logoStage != 0) {
                channelId = ContentUris.parseId(channelUri);
                ChannelLogoUtils.storeChannelLogo(playerActivity2, channelId, logo);
            } else {
                channelId = 0L;
            }
            List<ChannelEntry> entries = new ArrayList<>();
            // Each element is cast to VodItem. Every item yields one preview program and one
            // ChannelEntry, in list order.
            for (Object item : list) {
                StringBuilder urlBuilder;
                VodItem vodItem;
                if (Integer.parseInt("0") != 0) {
                    urlBuilder = null;
                    vodItem = null;
                } else {
                    vodItem = (VodItem) item;
                    urlBuilder = new StringBuilder();
                }
                // Builds stream URL = channelUrl + the segment computed into part + sourceName +
                // sourceUrl + serial number + language value. After the first append, part is set
                // to "", so the later appends of part add nothing. Example: channelUrl B,
                // sourceName S, sourceUrl P, serial 12 and language L give B, the segment, then
                // "SP12L".
                urlBuilder.append(channelUrl);
                int partSeed = AttributeContextProto$1.a();
                String part = AttributeContextProto$1.b(95,
                        partSeed * 3 % partSeed == 0 ? "" : AttributeContextProto$1.b(18, ""));
                int parseInt = Integer.parseInt("0");
                int queryStage = 12;
                String urlMarker;
                int urlStage;
                if (parseInt != 0) {
                    urlMarker = "0";
                    urlStage = 12;
                } else {
                    urlBuilder.append(part);
                    urlBuilder.append(sourceName);
                    urlMarker = "0";
                    part = "";
                    urlStage = 13;
                }
                if (urlStage != 0) {
                    urlBuilder.append(part);
                    urlBuilder.append(sourceUrl);
                    urlMarker = "0";
                    part = "";
                    urlStage = 0;
                } else {
                    urlStage += 6;
                }
                if (Integer.parseInt(urlMarker) != 0) {
                    urlStage += 5;
                } else {
                    urlBuilder.append(part);
                    urlBuilder.append(vodItem.getSerialNumberValue());
                    part = "";
                    urlStage += 4;
                    urlMarker = "0";
                }
                if (urlStage != 0) {
                    urlBuilder.append(part);
                    urlBuilder.append(vodItem.getLanguageValue());
                    urlMarker = "0";
                    urlStage = 0;
                } else {
                    urlStage += 7;
                }
                String streamUrl;
                Uri posterUri;
                // The poster URI is parsed from getAuthorValue and is set as the program's poster
                // art below.
                if (Integer.parseInt(urlMarker) != 0) {
                    urlStage += 13;
                    posterUri = null;
                    streamUrl = null;
                } else {
                    streamUrl = urlBuilder.toString();
                    posterUri = Uri.parse(vodItem.getAuthorValue());
                    urlStage += 2;
                    urlMarker = "0";
                }
                // Key arithmetic for the first query prefix: keyPart = 42 + 19 + 19 = 80, and
                // sourceKey = 80 + 42 = 122.
                int keyBase;
                StringBuilder queryBuilder;
                if (urlStage != 0) {
                    queryBuilder = new StringBuilder();
                    keyBase = 42;
                    urlMarker = "0";
                } else {
                    queryBuilder = null;
                    posterUri = null;
                    keyBase = 0;
                }
                int keyPart;
                if (Integer.parseInt(urlMarker) != 0) {
                    keyBase = 0;
                    keyPart = 1;
                } else {
                    keyPart = keyBase + 19 + 19;
                }
                int sourceKey = keyPart + keyBase;
                int sourceSeed = AttributeContextProto$1.a();
                String sourcePrefix = AttributeContextProto$1.b(sourceKey,
                        sourceSeed * 4 % sourceSeed != 0 ? FirebaseStorage$2.b("", 126)
                        : "");
                // For the second prefix, keySum = 9 + (9 + 39) = 57 and urlKey = 57 + 39 = 96.
                int keyA;
                int keyB;
                int keyStage;
                if (Integer.parseInt("0") != 0) {
                    keyA = 0;
                    keyB = 0;
                    keyStage = 4;
                } else {
                    queryBuilder.append(sourcePrefix);
                    queryBuilder.append(sourceName);
                    keyA = 39;
                    keyB = 9;
                    keyStage = 13;
                }
                int keySum;
                if (keyStage != 0) {
                    keySum = keyB + (keyB + keyA);
                } else {
                    keyA = 0;
                    keySum = 1;
                }
                int urlKey = keySum + keyA;
                int urlSeed = AttributeContextProto$1.a();
                String urlPrefix = AttributeContextProto$1.b(urlKey,
                        urlSeed * 3 % urlSeed != 0
                        ? FirebaseInstanceId$1.b(118, "")
                        : "");
                int keyStageNext;
                int keyC;
                int keyD;
                if (Integer.parseInt("0") != 0) {
                    keyStageNext = 10;
                    keyC = 0;
                    keyD = 0;
                } else {
                    queryBuilder.append(urlPrefix);
                    queryBuilder.append(sourceUrl);
                    keyStageNext = 8;
                    keyC = 40;
                    keyD = 14;
                }
                // For the third prefix, idKey = 40 + (14 + (40 + 14)) = 108.
                int idKey;
                int idSeed;
                if (keyStageNext != 0) {
                    idKey = keyC + (keyD + (keyC + keyD));
                    idSeed = AttributeContextProto$1.a();
                } else {
                    idSeed = 1;
                    idKey = 1;
                }
                String idPrefix = AttributeContextProto$1.b(idKey,
                        idSeed * 2 % idSeed != 0 ? FirebaseStorage$2.b("", 97)
                        : "");
                // Builds query string = sourcePrefix + sourceName + urlPrefix + sourceUrl +
                // idPrefix + serial number. queryStage is still 12, so the intent URI is built
                // from the item title, the channel name and id, the stream URL, channelUrl and
                // this query string.
                String queryMarker;
                String queryString;
                if (Integer.parseInt("0") != 0) {
                    queryMarker = "0";
                    queryString = null;
                    queryStage = 8;
                } else {
                    queryString = queryBuilder.append(idPrefix).append(vodItem.getSerialNumberValue()).toString();
                    queryMarker = "0";
                }
                Uri intentUri;
                if (queryStage != 0) {
                    intentUri = UriFactory.buildVodUri(vodItem.getTitleValue(), channelName, channelId, streamUrl, channelUrl, queryString);
                    queryMarker = "0";
                } else {
                    intentUri = null;
                }
                int descriptionSeed;
                if (Integer.parseInt(queryMarker) != 0) {
                    intentUri = null;
                    descriptionSeed = 1;
                } else {
                    descriptionSeed = AttributeContextProto$1.a();
                }
                // The description does not come from the item. It is computed here by
                // AttributeContextProto$1.b with key 1.
                String description = AttributeContextProto$1.b(1,
                        descriptionSeed * 5 % descriptionSeed == 0 ? ""
                        : FirebaseStorage$2.b("", 18));
                PreviewProgram.Builder programBuilder;
                int programStage;
                String programMarker;
                if (Integer.parseInt("0") != 0) {
                    programMarker = "0";
                    description = null;
                    programBuilder = null;
                    programStage = 11;
                } else {
                    programBuilder = new PreviewProgram.Builder();
                    programMarker = "0";
                    programStage = 14;
                }
                PreviewProgram.Builder baseBuilder;
                // Type 0 is TvContractCompat's TYPE_MOVIE. The builder chain is a single object,
                // so setDescription on programBuilder later still reaches the program that
                // programBuilder.build() produces.
                if (programStage != 0) {
                    baseBuilder = programBuilder.setChannelId(channelId).setType(0);
                    programMarker = "0";
                    programStage = 0;
                } else {
                    programStage += 7;
                    baseBuilder = null;
                }
                PreviewProgram.Builder previewBuilder;
                if (Integer.parseInt(programMarker) != 0) {
                    programStage += 8;
                    previewBuilder = null;
                } else {
                    previewBuilder = baseBuilder.setTitle(vodItem.getTitleValue());
                    programStage += 2;
                    programMarker = "0";
                }
                PreviewProgram.Builder linkedBuilder;
                int linkStage;
                if (programStage != 0) {
                    linkedBuilder = previewBuilder.setPosterArtUri(posterUri).setIntentUri(intentUri);
                    programMarker = "0";
                    linkStage = 0;
                } else {
                    linkStage = programStage + 8;
                    linkedBuilder = null;
                }
                // Aspect ratio 4 is ASPECT_RATIO_2_3, a portrait poster. The item title also
                // serves as the internal provider id.
                PreviewProgram.Builder ratioBuilder;
                String title;
                if (Integer.parseInt(programMarker) != 0) {
                    linkStage += 14;
                    ratioBuilder = null;
                    title = null;
                } else {
                    ratioBuilder = linkedBuilder.setPosterArtAspectRatio(4);
                    title = vodItem.getTitleValue();
                    linkStage += 7;
                    programMarker = "0";
                }
                int insertStage;
                if (linkStage != 0) {
                    ratioBuilder.setInternalProviderId(title);
                    programBuilder.setDescription(description);
                    programMarker = "0";
                    insertStage = 0;
                } else {
                    insertStage = linkStage + 11;
                }
                ContentResolver resolver;
                PreviewProgram program;
                Uri programsUri;
                if (Integer.parseInt(programMarker) != 0) {
                    insertStage += 13;
                    resolver = null;
                    program = null;
                    programsUri = null;
                } else {
                    resolver = playerActivity2.getContentResolver();
                    programsUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                    program = programBuilder.build();
                    insertStage += 15;
                    programMarker = "0";
                }
                // insertStage is 15 here, so the insert runs. The resulting id goes into an entry
                // with three empty lists, because VOD items carry no guide titles or times.
                long programId;
                if (insertStage != 0) {
                    programId = ContentUris.parseId(resolver.insert(programsUri, program.toContentValues()));
                    programMarker = "0";
                } else {
                    programId = 0L;
                }
                entries.add(Integer.parseInt(programMarker) != 0 ? null
                        : new ChannelEntry(programId, new ArrayList(), new ArrayList(), new ArrayList()));
            }
            // The ChannelInfo name is channelName, a string from AttributeContextProto$1.b with
            // 182, and the first item's URL value. Its owner is channelName rather than the user
            // id, so pruneRecords' owner test matches it only when those two strings are equal.
            try {
                int nameSeed;
                ChannelInfo channelInfo = new ChannelInfo(new StringBuilder().append(channelName)
                        .append(AttributeContextProto$1.b(182,
                        (nameSeed = AttributeContextProto$1.a()) * 3 % nameSeed == 0 ? ""
                        : AttributeContextProto$1.b(33, ""))).append(list.get(0).getUrlValue()).toString(), channelId,
                        entries, channelName);
                channelInfo.setChannelName(channelName);
                channelInfo.setGroupName(list.get(0).getUrlValue());
                int actionSeed;
                Intent browseIntent = new Intent(AttributeContextProto$1.b(206,
                        (actionSeed = AttributeContextProto$1.a()) * 2 % actionSeed == 0
                        ? ""
                        : StringDecoder.decode("", 67, 23)));
                int extraSeed = AttributeContextProto$1.a();
                browseIntent.putExtra(AttributeContextProto$1.b(1083,
                        extraSeed * 2 % extraSeed != 0 ? AttributeContextProto$1.b(45, "")
                        : ""), channelId);
                // If no activity handles the intent, the exception is ignored and the method falls
                // through to return null. The rows inserted earlier stay in place.
                playerActivity2.startActivityForResult(browseIntent, 1110);
                return channelInfo;
            } catch (ActivityNotFoundException ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the same flow as saveItemsAndOpen for the episodes of one series. The display name is
     * channelName, a separator and the first item's series name. Programs are TYPE_TV_SERIES (1)
     * with each item's own description, and the returned ChannelInfo is marked as a series. An
     * empty list throws at movieItems.get(0) before the insert and returns null. When no activity
     * handles the launch intent, the method shows a short Toast and returns null.
     */
    public static ChannelInfo saveSourcesAndOpen(List<MovieItem> movieItems, String channelName, String channelUrl, String sourceName, String sourceUrl, PlayerActivity2 playerActivity2) {
        try {
            androidx.tvprovider.media.tv.Channel.Builder channelBuilder = new androidx.tvprovider.media.tv.Channel.Builder();
            int typeSeed = StringDecoder.seed();
            String typeText = typeSeed * 5 % typeSeed == 0 ? ""
                    : AttributeContextProto$1.b(84, "");
            // keyBase 25, keyA 29 and keyB 54 give the separator key 25 + (29 + 54) = 108, which
            // StringDecoder.decode receives below.
            int keyBase = 25;
            androidx.tvprovider.media.tv.Channel.Builder typedBuilder = channelBuilder.setType(StringDecoder.decode(typeText, 25, 198));
            StringBuilder nameBuilder;
            if (Integer.parseInt("0") != 0) {
                nameBuilder = null;
            } else {
                nameBuilder = new StringBuilder();
                nameBuilder.append(channelName);
            }
            int separatorSeed = StringDecoder.seed();
            String separator = separatorSeed * 5 % separatorSeed == 0 ? ""
                    : FirebaseStorage$2.b("", 4);
            int keyA = 29;
            String marker;
            int keyB;
            int nameStage;
            if (Integer.parseInt("0") != 0) {
                marker = "0";
                keyBase = 29;
                keyA = 0;
                keyB = 1;
                nameStage = 15;
            } else {
                keyB = 54;
                nameStage = 9;
                marker = "0";
            }
            if (nameStage != 0) {
                nameBuilder.append(StringDecoder.decode(separator, 125, keyBase + (keyA + keyB)));
                marker = "0";
                nameStage = 0;
            } else {
                nameStage += 13;
            }
            String seriesName;
            // Along the branches taken, nameStage moves 9 → 0 → 10 → 0 → 15. The display name, the
            // logo decode and the channel insert therefore run in that order.
            if (Integer.parseInt(marker) != 0) {
                nameStage += 11;
                seriesName = null;
            } else {
                seriesName = movieItems.get(0).getSeriesName();
                nameStage += 10;
                marker = "0";
            }
            Resources resources;
            if (nameStage != 0) {
                typedBuilder.setDisplayName(nameBuilder.append(seriesName).toString());
                resources = playerActivity2.getResources();
                marker = "0";
                nameStage = 0;
            } else {
                nameStage += 11;
                resources = null;
            }
            Bitmap logo;
            ContentResolver resolver;
            if (Integer.parseInt(marker) != 0) {
                nameStage += 4;
                logo = null;
                resolver = null;
            } else {
                logo = BitmapFactory.decodeResource(resources, R.drawable.myiptv_log);
                resolver = playerActivity2.getContentResolver();
                nameStage += 15;
                marker = "0";
            }
            Uri channelUri;
            if (nameStage != 0) {
                channelUri = resolver.insert(TvContractCompat.Channels.CONTENT_URI, channelBuilder.build().toContentValues());
                marker = "0";
            } else {
                channelUri = null;
            }
            long channelId;
            if (Integer.parseInt(marker) != 0) {
                channelId = 0L;
            } else {
                channelId = ContentUris.parseId(channelUri);
                ChannelLogoUtils.storeChannelLogo(playerActivity2, channelId, logo);
            }
            List<ChannelEntry> entries = new ArrayList<>();
            for (Object item : movieItems) {
                StringBuilder urlBuilder;
                MovieItem movieItem;
                if (Integer.parseInt("0") != 0) {
                    urlBuilder = null;
                    movieItem = null;
                } else {
                    movieItem = (MovieItem) item;
                    urlBuilder = new StringBuilder();
                }
                // Builds stream URL = channelUrl + decoded path + sourceName + sourceUrl + episode
                // id + extension. Example: base B, source S, P, episode 7 and extension mkv give
                // B, the path, then "SP7mkv".
                urlBuilder.append(channelUrl);
                int pathSeed = StringDecoder.seed();
                String path = pathSeed * 4 % pathSeed == 0 ? "" : Interners$2.b("", 15);
                String urlMarker;
                int urlStage;
                if (Integer.parseInt("0") != 0) {
                    urlMarker = "0";
                    urlStage = 13;
                } else {
                    urlBuilder.append(StringDecoder.decode(path, 28, 155));
                    urlStage = 6;
                    urlMarker = "0";
                }
                if (urlStage != 0) {
                    urlBuilder.append(sourceName);
                    urlBuilder.append("");
                    urlMarker = "0";
                    urlStage = 0;
                } else {
                    urlStage += 11;
                }
                if (Integer.parseInt(urlMarker) != 0) {
                    urlStage += 13;
                } else {
                    urlBuilder.append(sourceUrl);
                    urlBuilder.append("");
                    urlStage += 11;
                    urlMarker = "0";
                }
                String extensionSeparator;
                if (urlStage != 0) {
                    urlBuilder.append(movieItem.getEpisodeId());
                    extensionSeparator = "";
                    urlMarker = "0";
                    urlStage = 0;
                } else {
                    urlStage += 9;
                    extensionSeparator = null;
                }
                String streamUrl;
                if (Integer.parseInt(urlMarker) != 0) {
                    urlStage += 14;
                    streamUrl = null;
                } else {
                    streamUrl = urlBuilder.append(extensionSeparator).append(movieItem.getExtension()).toString();
                    urlStage += 8;
                }
                // urlStage is 8 here, so the poster URI is parsed. The else branch would clear
                // both the poster URI and the stream URL.
                Uri posterUri;
                if (urlStage != 0) {
                    posterUri = Uri.parse(movieItem.getPosterUrl());
                } else {
                    posterUri = null;
                    streamUrl = null;
                }
                // Builds query string = prefix decoded with 1281 + sourceName + prefix decoded
                // with 31 + 137 = 168 + sourceUrl + prefix decoded with 88 + 140 = 228 + episode
                // id.
                StringBuilder queryBuilder = new StringBuilder();
                int sourceSeed = StringDecoder.seed();
                String sourcePrefix = sourceSeed * 3 % sourceSeed == 0 ? ""
                        : AttributeContextProto$1.b(101,
                        "");
                if (Integer.parseInt("0") == 0) {
                    queryBuilder.append(StringDecoder.decode(sourcePrefix, 41, 1281));
                }
                queryBuilder.append(sourceName);
                int urlSeed = StringDecoder.seed();
                String urlPrefix = urlSeed * 3 % urlSeed != 0 ? StringDecoder.decode("", 51, 34) : "";
                int queryStage;
                int keyC;
                int keyD;
                if (Integer.parseInt("0") != 0) {
                    queryStage = 12;
                    keyC = 53;
                    keyD = 1;
                } else {
                    queryStage = 15;
                    keyC = 31;
                    keyD = 137;
                }
                if (queryStage != 0) {
                    queryBuilder.append(StringDecoder.decode(urlPrefix, 7, keyC + keyD));
                    queryBuilder.append(sourceUrl);
                }
                int idSeed = StringDecoder.seed();
                String idPrefix = idSeed * 4 % idSeed != 0 ? AttributeContextProto$1.b(37, "")
                        : "";
                int keyE = 26;
                int idStage;
                String programMarker;
                int keyF;
                if (Integer.parseInt("0") != 0) {
                    idStage = 14;
                    programMarker = "0";
                    keyF = 1;
                } else {
                    keyE = 88;
                    programMarker = "0";
                    idStage = 10;
                    keyF = 140;
                }
                int episodeId;
                int programStage;
                if (idStage != 0) {
                    queryBuilder.append(StringDecoder.decode(idPrefix, 94, keyE + keyF));
                    episodeId = movieItem.getEpisodeId();
                    programMarker = "0";
                    programStage = 0;
                } else {
                    programStage = idStage + 6;
                    episodeId = 1;
                }
                String title;
                String queryString;
                if (Integer.parseInt(programMarker) != 0) {
                    programStage += 10;
                    title = null;
                    queryString = null;
                } else {
                    queryString = queryBuilder.append(episodeId).toString();
                    title = movieItem.getTitle();
                    programStage += 5;
                    programMarker = "0";
                }
                // buildSeriesUri also receives sourceName and sourceUrl, on top of the six values
                // that buildVodUri gets.
                Uri intentUri;
                int buildStage;
                if (programStage != 0) {
                    intentUri = UriFactory.buildSeriesUri(title, channelName, channelId, streamUrl, channelUrl, queryString, sourceName, sourceUrl);
                    programMarker = "0";
                    buildStage = 0;
                } else {
                    buildStage = programStage + 14;
                    intentUri = null;
                }
                String description;
                PreviewProgram.Builder programBuilder;
                if (Integer.parseInt(programMarker) != 0) {
                    buildStage += 10;
                    intentUri = null;
                    description = null;
                    programBuilder = null;
                } else {
                    description = movieItem.getDescription();
                    programBuilder = new PreviewProgram.Builder();
                    buildStage += 15;
                    programMarker = "0";
                }
                int programType;
                PreviewProgram.Builder rootBuilder;
                // buildStage is 15, so the channel id is set and programType becomes 1,
                // TvContractCompat's TYPE_TV_SERIES. rootBuilder and programBuilder are the same
                // builder object.
                if (buildStage != 0) {
                    PreviewProgram.Builder withChannel = programBuilder.setChannelId(channelId);
                    programMarker = "0";
                    programType = 1;
                    buildStage = 0;
                    rootBuilder = programBuilder;
                    programBuilder = withChannel;
                } else {
                    buildStage += 14;
                    rootBuilder = null;
                    programType = 0;
                }
                PreviewProgram.Builder previewBuilder;
                if (Integer.parseInt(programMarker) != 0) {
                    buildStage += 14;
                    previewBuilder = null;
                } else {
                    previewBuilder = programBuilder.setType(programType).setTitle(movieItem.getTitle());
                    buildStage += 6;
                    programMarker = "0";
                }
                PreviewProgram.Builder linkedBuilder;
                int linkStage;
                if (buildStage != 0) {
                    linkedBuilder = previewBuilder.setPosterArtUri(posterUri).setIntentUri(intentUri);
                    programMarker = "0";
                    linkStage = 0;
                } else {
                    linkStage = buildStage + 11;
                    linkedBuilder = null;
                }
                PreviewProgram.Builder ratioBuilder;
                String internalId;
                if (Integer.parseInt(programMarker) != 0) {
                    linkStage += 6;
                    ratioBuilder = null;
                    internalId = null;
                } else {
                    ratioBuilder = linkedBuilder.setPosterArtAspectRatio(4);
                    internalId = movieItem.getTitle();
                    linkStage += 3;
                    programMarker = "0";
                }
                // The item's own description is set on rootBuilder, which is the builder that
                // build() is called on below.
                int insertStage;
                if (linkStage != 0) {
                    ratioBuilder.setInternalProviderId(internalId);
                    rootBuilder.setDescription(description);
                    programMarker = "0";
                    insertStage = 0;
                } else {
                    insertStage = linkStage + 4;
                }
                PreviewProgram program;
                ContentResolver programResolver;
                Uri programsUri;
                if (Integer.parseInt(programMarker) != 0) {
                    insertStage += 15;
                    program = null;
                    programResolver = null;
                    programsUri = null;
                } else {
                    programResolver = playerActivity2.getContentResolver();
                    programsUri = TvContractCompat.PreviewPrograms.CONTENT_URI;
                    program = rootBuilder.build();
                    insertStage += 13;
                    programMarker = "0";
                }
                long programId;
                if (insertStage != 0) {
                    programId = ContentUris.parseId(programResolver.insert(programsUri, program.toContentValues()));
                    programMarker = "0";
                } else {
                    programId = 0L;
                }
                entries.add(Integer.parseInt(programMarker) != 0 ? null
                        : new ChannelEntry(programId, new ArrayList(), new ArrayList(), new ArrayList()));
            }
            // Apart from the series name used as the group name, setSeries(true) is what sets this
            // record apart from the one saveItemsAndOpen returns.
            try {
                int nameSeed;
                ChannelInfo channelInfo = new ChannelInfo(new StringBuilder().append(channelName)
                        .append(StringDecoder.decode((nameSeed = StringDecoder.seed()) * 2 % nameSeed == 0 ? ""
                        : StringDecoder.decode("", 77, 44), 124, 3)).append(movieItems.get(0).getSeriesName()).toString(), channelId, entries, channelName);
                channelInfo.setChannelName(channelName);
                channelInfo.setGroupName(movieItems.get(0).getSeriesName());
                channelInfo.setSeries(true);
                int actionSeed;
                Intent intent = new Intent(StringDecoder.decode((actionSeed = StringDecoder.seed()) * 5 % actionSeed != 0
                        ? FirebaseStorage$2.b("", 126)
                        : "",
                        94, 304));
                int extraSeed = StringDecoder.seed();
                intent.putExtra(StringDecoder.decode(extraSeed * 2 % extraSeed == 0 ? ""
                        : AttributeContextProto$1.b(15,
                        ""),
                        36, -58), channelId);
                playerActivity2.startActivityForResult(intent, 1110);
                return channelInfo;
            } catch (ActivityNotFoundException e) {
                int messageSeed = StringDecoder.seed();
                // Toast duration 0 is Toast.LENGTH_SHORT. The message text comes from
                // StringDecoder.decode with 31 and 310.
                Toast.makeText(playerActivity2,
                        StringDecoder.decode(messageSeed * 2 % messageSeed != 0 ? StringDecoder.decode("", 53, 21) : "", 31, 310), 0)
                        .show();
                return null;
            }
        } catch (Exception e) {
            // Any other failure is printed and ends in null, including an empty list, a bad cast
            // or a failed insert.
            e.printStackTrace();
        }
        return null;
    }

    // Reads each config's backup file, removes the channels listed in it and resets the config's flags.
    public static void restoreRecords(List<UrlConfig> configs, Context context) {
        // Each config is handled in its own try. A bad file for one config prints a stack trace,
        // and the loop moves on to the next config.
        for (UrlConfig config : configs) {
            List records = new ArrayList<>();
            try {
                int fileSeed;
                // The file checked is filesDir followed by the config key and a suffix from
                // Interners$2.b with 258.
                File file = new File(new StringBuilder().append(context.getFilesDir()).append("").append(config.getKey())
                        .append(Interners$2.b((fileSeed = Interners$2.a()) * 4 % fileSeed == 0
                        ? ""
                        : FirebaseStorage$2.b("",
                        101), 258)).toString());
                // If the file is missing, records stays empty and the config is skipped at the
                // isEmpty check, so its preference flags are left untouched.
                if (file.exists()) {
                    Calendar.getInstance();
                    int pathStage;
                    String marker;
                    StringBuilder pathBuilder;
                    if (Integer.parseInt("0") != 0) {
                        pathStage = 13;
                        marker = "0";
                        pathBuilder = null;
                    } else {
                        Calendar.getInstance();
                        pathBuilder = new StringBuilder();
                        marker = "0";
                        pathStage = 14;
                    }
                    String separator;
                    if (pathStage != 0) {
                        pathBuilder.append(context.getFilesDir());
                        separator = "";
                        marker = "0";
                    } else {
                        separator = null;
                    }
                    // The path that is read is rebuilt from filesDir, the config key and a suffix
                    // from Interners$2.b with 154.
                    int extensionSeed;
                    if (Integer.parseInt(marker) != 0) {
                        extensionSeed = 1;
                    } else {
                        pathBuilder.append(separator);
                        pathBuilder.append(config.getKey());
                        extensionSeed = Interners$2.a();
                    }
                    String extension;
                    if (extensionSeed * 5 % extensionSeed != 0) {
                        extension = FirebaseInstanceId$1.b(12, "");
                    } else {
                        extension = "";
                    }
                    if (Integer.parseInt("0") == 0) {
                        extension = Interners$2.b(extension, 154);
                    }
                    // Expects the shape persistRecords writes. It is an object keyed "0", "1", …
                    // whose values are one-element arrays, each holding a record object with
                    // owner, name, channel id and an entries array. entries[0] is an object keyed
                    // "0", "1", …, whose values are [programId, titles, starts, ends].
                    JSONObject backup = AppUtils.readJsonFile(pathBuilder.append(extension).toString());
                    // Keys are assumed to run from 0 to length−1. A missing index gives null and
                    // is skipped. Example: keys "0" and "2" give length 2, so "0" is read, "1" is
                    // skipped and "2" is never read.
                    for (int i = 0; i < backup.length(); i++) {
                        JSONArray recordArray = backup.optJSONArray("" + i);
                        if (recordArray == null) {
                            continue;
                        }
                        new ArrayList<>();
                        // optJSONObject(0) returns null for an empty or non-object array, and the
                        // optString call then throws. That sends the whole config to the catch
                        // before file.delete(), so the file stays on disk.
                        JSONObject record = recordArray.optJSONObject(0);
                        int ownerSeed = Interners$2.a();
                        String owner = record.optString(Interners$2.b(ownerSeed * 3 % ownerSeed != 0
                                ? FirebaseStorage$2.b("",
                                107) : "", 94));
                        int nameSeed = Interners$2.a();
                        String name = record.optString(Interners$2.b(nameSeed * 5 % nameSeed != 0
                                ? FirebaseInstanceId$1.b(45,
                                "") : "", 356));
                        int idSeed = Interners$2.a();
                        // optLong returns 0 when the key is absent, so a record without an id
                        // later leads to a delete call for channel id 0.
                        long channelId = record.optLong(Interners$2.b(idSeed * 4 % idSeed == 0 ? ""
                                : FirebaseInstanceId$1.b(69, ""), 53));
                        int entriesSeed = Interners$2.a();
                        JSONArray entriesArray = record.optJSONArray(Interners$2.b(entriesSeed * 2 % entriesSeed != 0
                                ? Interners$2.b("", 56) : "", 186));
                        List<ChannelEntry> entries = new ArrayList<>();
                        // A record without entries keeps an empty entries list. If the array
                        // exists but its first element is not an object, entriesObject is null and
                        // the length() call throws.
                        if (entriesArray != null) {
                            JSONObject entriesObject = entriesArray.optJSONObject(0);
                            for (int j = 0; j < entriesObject.length(); j++) {
                                JSONArray entryArray = entriesObject.optJSONArray("" + j);
                                long programId;
                                int entryStage;
                                if (Integer.parseInt("0") != 0) {
                                    entryStage = 10;
                                    entryArray = null;
                                    programId = 0L;
                                } else {
                                    // The parse yields 0, so the program id is read with
                                    // optLong(0). That gives 0 when the element is missing or not
                                    // a number, but a null entryArray from a missing index throws
                                    // here.
                                    programId = entryArray.optLong(0);
                                    entryStage = 2;
                                }
                                List<String> titles;
                                List<Long> startTimes;
                                if (entryStage != 0) {
                                    titles = new ArrayList<>();
                                    startTimes = new ArrayList<>();
                                } else {
                                    titles = null;
                                    startTimes = null;
                                }
                                List<Long> endTimes = new ArrayList<>();
                                // Indices 1, 2 and 3 hold titles, start times and end times. If
                                // any of them is absent, its list stays empty instead of failing.
                                JSONArray titlesArray = entryArray.optJSONArray(1);
                                if (titlesArray != null) {
                                    for (int k = 0; k < titlesArray.length(); k++) {
                                        titles.add(titlesArray.optString(k));
                                    }
                                }
                                JSONArray startArray = entryArray.optJSONArray(2);
                                if (startArray != null) {
                                    for (int k = 0; k < startArray.length(); k++) {
                                        startTimes.add(Long.valueOf(startArray.optLong(k)));
                                    }
                                }
                                JSONArray endArray = entryArray.optJSONArray(3);
                                if (endArray != null) {
                                    for (int k = 0; k < endArray.length(); k++) {
                                        endTimes.add(Long.valueOf(endArray.optLong(k)));
                                    }
                                }
                                entries.add(new ChannelEntry(programId, titles, startTimes, endTimes));
                            }
                        }
                        // Records are rebuilt as ChannelInfo(name, channelId, entries, owner), but
                        // only the channel id is used afterwards.
                        records.add(new ChannelInfo(name, channelId, entries, owner));
                    }
                    // The file is deleted only after every record has parsed. A parse failure
                    // above skips this delete, so the file is still there on the next call.
                    file.delete();
                }
                // With no records, neither the provider nor the preferences are touched for this
                // config.
                if (records.isEmpty()) {
                    continue;
                }
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    Object record = iterator.next();
                    long channelId = Integer.parseInt("0") != 0 ? 0L : ((ChannelInfo) record).getChannelId();
                    // Deletes each listed channel row by id. The count that delete returns is not
                    // checked, so ids that no longer exist pass without notice.
                    context.getContentResolver().delete(TvContractCompat.buildChannelUri(channelId), null, null);
                }
                // Opens the preferences file named by the config key in mode 0, which is
                // MODE_PRIVATE. Two booleans, named by Interners$2.b with 58 and 330, are set to
                // false and written with apply().
                SharedPreferences.Editor editor = context.getSharedPreferences(config.getKey(), 0).edit();
                int firstFlagSeed = Interners$2.a();
                String firstFlag;
                if (firstFlagSeed * 2 % firstFlagSeed == 0) {
                    firstFlag = "";
                } else {
                    firstFlag = StringDecoder.decode("", 23, 98);
                }
                if (Integer.parseInt("0") == 0) {
                    firstFlag = Interners$2.b(firstFlag, 58);
                }
                SharedPreferences.Editor flagEditor = editor.putBoolean(firstFlag, false);
                int secondFlagSeed = Interners$2.a();
                flagEditor.putBoolean(Interners$2.b(secondFlagSeed * 4 % secondFlagSeed != 0 ? Interners$2.b("", 24)
                        : "", 330), false).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes from list every ChannelInfo owned by PlayerActivity2.userId whose name is userId
     * plus a suffix string, deletes a channel row, and clears the stored id. The stored id wins,
     * and the first match's id is used only when the stored value is -1. Example: a stored 17
     * removes the matches and deletes channel 17 at the end. A stored -1 with a match of id 42
     * deletes 42 inside the loop and again after it, while later matches are only removed. A null
     * owner or name throws to the caller.
     */
    public static void pruneRecords(SharedPreferences sharedPreferences, List<ChannelInfo> list, Context context) {
        int keySeed = Interners$2.a();
        // -1 stands for "no id stored", and it is the same value written back below.
        long channelId = sharedPreferences.getLong(Interners$2.b(keySeed * 5 % keySeed == 0 ? "" : StringDecoder.decode("", 78, 4), 297),
                -1L);
        // Removal goes through the iterator, which avoids ConcurrentModificationException. The
        // caller's list is changed in place, so it must support remove().
        Iterator<ChannelInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            ChannelInfo channelInfo = iterator.next();
            if (channelInfo.getOwner().equals(PlayerActivity2.userId)) {
                String name = channelInfo.getName();
                StringBuilder sb;
                if (Integer.parseInt("0") != 0) {
                    sb = null;
                } else {
                    sb = new StringBuilder();
                    sb.append(PlayerActivity2.userId);
                }
                int suffixSeed = Interners$2.a();
                // The userId-plus-suffix name is rebuilt for every record whose owner matches,
                // using Interners$2.b with -62.
                if (name.equals(sb.append(Interners$2.b(suffixSeed * 3 % suffixSeed != 0
                        ? Interners$2.b("", 104) : "", -62))
                        .toString())) {
                    // channelId is still -1 only until the first match sets it, so at most one
                    // delete happens inside the loop.
                    if (channelId == -1L) {
                        channelId = channelInfo.getChannelId();
                        context.getContentResolver().delete(TvContractCompat.buildChannelUri(channelId), null, null);
                    }
                    iterator.remove();
                }
            }
        }
        // The stored id is always reset to -1, even when nothing matched. The key is Interners$2.b
        // with 274, because the parse yields 0.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int resetSeed = Interners$2.a();
        editor.putLong(Interners$2.b(resetSeed * 4 % resetSeed != 0 ? StringDecoder.decode("", 92, 60) : "",
                Integer.parseInt("0") != 0 ? 1 : 274), -1L).apply();
        // Deletes using the stored id or the first match's id. When the id came from the loop,
        // that row was already deleted once there.
        if (channelId != -1L) {
            context.getContentResolver().delete(TvContractCompat.buildChannelUri(channelId), null, null);
        }
    }

    // Writes the given channels and their entries as JSON into the app's files directory.
    public static void persistRecords(List<ChannelInfo> choiceInfoList, Context context) {
        // Any exception is swallowed without logging, such as a record whose getEntries() is null.
        // Because the file is written only after every record is built, a failure means nothing is
        // written.
        try {
            JSONObject backup = new JSONObject();
            int i = 0;
            int pathStage;
            String marker;
            // Every iteration, including the final one that breaks, resets pathStage to 6 and
            // marker to "0". The path code after the loop relies on those values.
            while (true) {
                int size = choiceInfoList.size();
                pathStage = 6;
                marker = "0";
                if (i >= size) {
                    break;
                }
                // Record layout: backup["i"] = [ {name, channelId, owner, entries: [ {"j":
                // [programId, titles, starts, ends]} ]} ]. The four key names come from
                // AttributeContextProto$1.b, and restoreRecords reads the nested arrays back by
                // position.
                JSONArray recordArray = new JSONArray();
                JSONArray entriesArray = new JSONArray();
                JSONObject json = new JSONObject();
                int nameSeed = AttributeContextProto$1.a();
                json.put(AttributeContextProto$1.b(248,
                        nameSeed * 3 % nameSeed == 0 ? "" : FirebaseInstanceId$1.b(119, "")), choiceInfoList.get(i).getName());
                int idSeed = AttributeContextProto$1.a();
                json.put(AttributeContextProto$1.b(202,
                        idSeed * 2 % idSeed == 0 ? "" : Interners$2.b("", 69)),
                        choiceInfoList.get(i).getChannelId());
                int ownerSeed = AttributeContextProto$1.a();
                json.put(AttributeContextProto$1.b(6,
                        ownerSeed * 2 % ownerSeed == 0 ? "" : FirebaseInstanceId$1.b(87, "")), choiceInfoList.get(i).getOwner());
                // The parse yields 0, so the entries come from the i-th record. A null list throws
                // at size() and is swallowed.
                List<ChannelEntry> entries = (Integer.parseInt("0") != 0 ? null : choiceInfoList.get(i)).getEntries();
                JSONObject entriesObject = new JSONObject();
                for (int j = 0; j < entries.size(); j++) {
                    JSONArray entryArray = new JSONArray();
                    int entryStage;
                    String entryMarker;
                    // entryStage moves 10 → 0 → 4, so each entry array gets all four elements in
                    // order: id at 0, titles at 1, start times at 2 and end times at 3. These are
                    // the positions restoreRecords reads.
                    if (Integer.parseInt("0") != 0) {
                        entryStage = 15;
                        entryMarker = "0";
                        entryArray = null;
                    } else {
                        entryArray.put(entries.get(j).getProgramId());
                        entryMarker = "0";
                        entryStage = 10;
                    }
                    if (entryStage != 0) {
                        // The org.json JSONArray(Collection) constructor wraps each element in
                        // turn, and a null collection gives an empty array.
                        entryArray.put(new JSONArray(entries.get(j).getTitles()));
                        entryMarker = "0";
                        entryStage = 0;
                    } else {
                        entryStage += 12;
                    }
                    if (Integer.parseInt(entryMarker) != 0) {
                        entryStage += 9;
                    } else {
                        entryArray.put(new JSONArray(entries.get(j).getStartTimes()));
                        entryStage += 4;
                    }
                    if (entryStage != 0) {
                        entryArray.put(new JSONArray(entries.get(j).getEndTimes()));
                    }
                    entriesObject.put("" + j, entryArray);
                }
                // The entries object is wrapped in a one-element array, matching the
                // optJSONObject(0) read in restoreRecords.
                entriesArray.put(entriesObject);
                int entriesSeed = AttributeContextProto$1.a();
                json.put(AttributeContextProto$1.b(106,
                        entriesSeed * 5 % entriesSeed == 0 ? "" : AttributeContextProto$1.b(66, "")), entriesArray);
                if (Integer.parseInt("0") == 0) {
                    recordArray.put(json);
                }
                // Records are keyed by list position as the strings "0", "1", …, so the list order
                // is kept and restoreRecords can walk them by index. An empty list writes an empty
                // object.
                backup.put("" + i, recordArray);
                i++;
            }
            StringBuilder stringBuilder = new StringBuilder();
            String dirMarker;
            if (Integer.parseInt("0") != 0) {
                pathStage = 7;
                dirMarker = "0";
            } else {
                stringBuilder.append(context.getFilesDir().getAbsolutePath().toString());
                dirMarker = "0";
            }
            // pathStage is 6, so the file name continues with PlayerActivity2.userId. Calls made
            // under different user ids therefore write different files.
            if (pathStage != 0) {
                stringBuilder.append("");
                stringBuilder.append(PlayerActivity2.userId);
            } else {
                marker = dirMarker;
            }
            int keyA;
            int keyB;
            int keyC;
            // marker is "0", so the else branch gives extensionKey = 18 + (44 + 62) = 124, which
            // is passed to AttributeContextProto$1.b for the file suffix.
            if (Integer.parseInt(marker) != 0) {
                keyA = 0;
                keyB = 1;
                keyC = 0;
            } else {
                keyA = 44;
                keyB = 62;
                keyC = 18;
            }
            int extensionKey = keyC + (keyA + keyB);
            int extensionSeed = AttributeContextProto$1.a();
            // The backup object built above is written in a single call, to filesDir's absolute
            // path followed by userId and the suffix.
            AppUtils.writeJsonToFile(stringBuilder.append(AttributeContextProto$1.b(extensionKey,
                    extensionSeed * 4 % extensionSeed == 0 ? ""
                    : FirebaseInstanceId$1.b(10, ""))).toString(), backup);
            return;
        } catch (Exception e) {
        }
    }
}
