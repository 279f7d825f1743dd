package com.IxneRex.im.players;

import af.HttpBody;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.rpc.context.AttributeContextProto$1;

import app.player.AppConfig;

import app.adapter.SubtitleListAdapter;
import app.vod.SubtitleItem;
import java.util.ArrayList;
import java.util.List;

import l8.ChannelListener;
import l8.SubtitleApiService;
import app.backup.AppUtils;
import app.backup.DialogUtils;

import org.json.JSONArray;

import ph.AdManager;
import ph.ApiCall;

import q8.JsonUtils;

import qh.RequestPolicy;

public class PlayerActivity extends Activity implements ChannelListener, AdapterView.OnItemSelectedListener {
    private CountDownTimer countDownTimer;
    private MediaSource mediaSource;
    private Spinner languageSpinner;
    private String apiToken;
    private ProgressBar progressBar2;
    private String channelName2;
    private TextView titleView;
    private ImageButton playButton;
    private int currentIndex;
    private int seriesId;
    private String currentUrl2;
    private String selectedLanguage;

    public class SubtitleSearchTask extends AsyncTask<String, Void, List<SubtitleItem>> {
        String title = "";
        int season = 0;
        int episode = 0;
        private String searchLanguage = "";

        protected List<SubtitleItem> fetchSubtitles(String... params) {
            List<SubtitleItem> subtitleList = new ArrayList<>();
            int offsetA = 0;
            title = params[0];
            int offsetB = 1;
            try {
                season = Integer.parseInt(params[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                episode = Integer.parseInt(params[2]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            try {
                AdManager.ServiceBuilder builder = new AdManager.ServiceBuilder();
                int urlKey;
                int urlSeed;
                if (Integer.parseInt("0") != 0) {
                    urlKey = 1;
                    urlSeed = 1;
                } else {
                    urlKey = 93;
                    urlSeed = AttributeContextProto$1.a();
                }
                String baseUrl = AttributeContextProto$1.b(urlKey,
                        urlSeed * 3 % urlSeed == 0 ? ""
                        : FirebaseInstanceId$1.b(118, ""));
                int flagValue = Integer.parseInt("0");
                String separator = null;
                String flag;
                AdManager retrofit;
                int step;
                if (flagValue != 0) {
                    step = 9;
                    flag = "";
                    retrofit = null;
                } else {
                    retrofit = builder.baseUrl(baseUrl).rateLimit(RequestPolicy.defaultPolicy()).build();
                    flag = "";
                    step = 14;
                }
                SubtitleApiService apiservice;
                if (step != 0) {
                    apiservice = retrofit.create(SubtitleApiService.class);
                    flag = "";
                    step = 0;
                } else {
                    step += 13;
                    apiservice = null;
                }
                String rawTitle;
                if (Integer.parseInt(flag) != 0) {
                    step += 6;
                    rawTitle = null;
                    apiservice = null;
                } else {
                    rawTitle = title;
                    step += 6;
                    separator = " ";
                }
                int replacementBase;
                if (step != 0) {
                    offsetA = 60;
                    replacementBase = 102;
                    offsetB = 162;
                } else {
                    replacementBase = 0;
                }
                int replacementKey = replacementBase + (offsetA + offsetB);
                int replacementSeed = AttributeContextProto$1.a();
                String cleanTitle = rawTitle.replaceAll(separator,
                        AttributeContextProto$1.b(replacementKey,
                        replacementSeed * 4 % replacementSeed != 0 ? FirebaseInstanceId$1.b(22, "") : ""))
                        .toLowerCase();

                // Series lookups also send season and episode
                if (PlayerActivity.this.seriesId != 0 && PlayerActivity.this.seriesId != -1) {
                    ApiCall<HttpBody> call = apiservice.searchEpisodeSubtitles(cleanTitle, season, episode, PlayerActivity.this.apiToken);
                    subtitleList = JsonUtils.parseSubtitles(new JSONArray(call.execute().body().string()));
                } else {
                    ApiCall<HttpBody> call = apiservice.searchSubtitles(cleanTitle, PlayerActivity.this.apiToken);
                    subtitleList = JsonUtils.parseSubtitles(new JSONArray(call.execute().body().string()));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return subtitleList;
        }

        protected void showResults(List<SubtitleItem> subtitleList) {
            try {
                PlayerActivity.this.progressBar2.setVisibility(View.GONE);
                if (!subtitleList.isEmpty()) {
                    PlayerActivity activity = PlayerActivity.this;
                    int flagValue = Integer.parseInt("0");
                    SubtitleSearchTask owner = null;
                    int step;
                    Dialog dialog;
                    SubtitleSearchTask task;
                    if (flagValue != 0) {
                        step = 5;
                        dialog = null;
                        task = null;
                    } else {
                        dialog = DialogUtils.createDialog(activity, 800, 900);
                        task = this;
                        step = 6;
                    }
                    View view = (step != 0 ? task.outerActivity().getLayoutInflater() : null)
                            .inflate(com.jrc.im.jrcrebrands.R.layout.subtitles_results_dialog, null);
                    try {
                        AppUtils.loadImageWithFallback((ImageView) view.findViewById(com.jrc.im.jrcrebrands.R.id.logoView), AppConfig.iconUrl,
                                PlayerActivity.this);
                    } catch (Exception ignored) {
                    }

                    View foundView = view.findViewById(com.jrc.im.jrcrebrands.R.id.descView);
                    TextView infotextView;
                    if (Integer.parseInt("0") != 0) {
                        infotextView = null;
                    } else {
                        infotextView = (TextView) foundView;
                        foundView = view.findViewById(com.jrc.im.jrcrebrands.R.id.subtitlesGridView);
                    }
                    VerticalGridView gridView = (VerticalGridView) foundView;
                    if (PlayerActivity.this.seriesId != 0 && PlayerActivity.this.seriesId != -1) {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = Interners$2.a();
                        StringBuilder prefix = builder.append(Interners$2.b(prefixSeed * 2 % prefixSeed != 0
                                ? Interners$2.b("", 84)
                                : "", -6)).append(title);
                        int middleSeed = Interners$2.a();
                        infotextView.setText(prefix.append(Interners$2.b(middleSeed * 4 % middleSeed == 0 ? ""
                                : FirebaseInstanceId$1.b(106, ""), 164)).append(episode).append("").append(season)
                                .append("").toString());
                    } else {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = Interners$2.a();
                        infotextView.setText(builder.append(Interners$2.b(prefixSeed * 5 % prefixSeed != 0
                                ? Interners$2.b("", 38)
                                : "", 300)).append(title).append("")
                                .toString());
                    }

                    SubtitleListAdapter subtitleListAdapter = new SubtitleListAdapter(subtitleList, PlayerActivity.this, PlayerActivity.this);
                    int step2;
                    if (Integer.parseInt("0") != 0) {
                        step2 = 14;
                    } else {
                        gridView.setAdapter(subtitleListAdapter);
                        gridView.requestFocus();
                        step2 = 15;
                    }
                    if (step2 != 0) {
                        dialog.setContentView(view);
                        owner = this;
                    }
                    owner.outerActivity().subtitlesDialog = dialog;
                    dialog.show();
                } else {
                    PlayerActivity activity = PlayerActivity.this;
                    if (Integer.parseInt("0") == 0) {
                        activity.languageSpinner.requestFocus();
                        activity = PlayerActivity.this;
                    }
                    int messageSeed = Interners$2.a();
                    String encodedMessage = messageSeed * 3 % messageSeed == 0 ? ""
                            : FirebaseInstanceId$1.b(103, "");
                    int keyA = 43;
                    int keyB;
                    if (Integer.parseInt("0") != 0) {
                        keyB = 1;
                    } else {
                        keyB = 198;
                        keyA = 112;
                    }
                    Toast.makeText(activity, Interners$2.b(encodedMessage, keyA + keyB), Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected List<SubtitleItem> doInBackground(String... params) {
            try {
                return fetchSubtitles(params);
            } catch (PlayerActivity$IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<SubtitleItem> subtitleList) {
            try {
                showResults(subtitleList);
            } catch (PlayerActivity$IOException e) {
            }
        }

        private PlayerActivity outerActivity() {
            return PlayerActivity.this;
        }
    }
}
