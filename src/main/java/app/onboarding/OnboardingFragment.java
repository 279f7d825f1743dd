/*
 * Builds a seven-page leanback onboarding screen. The superclass asks for the page count, titles
 * and descriptions, and for the background, content and foreground views, then calls onPageChanged
 * as the user moves between pages. onCreateContentView creates the header ImageView and stores it
 * in the imageView field, which onPageChanged later fades and refills from the pageImages table,
 * so the content view must exist before any page change. Titles, descriptions and preference keys
 * are produced at run time by decoder helpers rather than held as literals. The background is
 * chosen from values in the app's private SharedPreferences, and finishing the onboarding closes
 * the host activity.
 */
package app.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Property;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.leanback.app.OnboardingSupportFragment;

import com.IxneRex.im.guides.RecordingGuideException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import util.StringDecoder;

/**
 * Every overridden method below is a superclass callback that feeds or reacts to the onboarding
 * flow.
 */
public class OnboardingFragment extends OnboardingSupportFragment {

    /**
     * One drawable per page, indexed by page position in onPageChanged; its seven entries must
     * stay in step with getPageCount, or an index past the end throws
     * ArrayIndexOutOfBoundsException. Entries 0 and 1 name the same drawable.
     */
    private static final int[] pageImages = new int[]{
            R.drawable.recording_and_reminders1,
            R.drawable.recording_and_reminders1,
            R.drawable.recording_and_reminders,
            R.drawable.nas_directory,
            R.drawable.recording_dir_external,
            R.drawable.recording_manager,
            R.drawable.reminders_manager
    };
    /**
     * Header image created in onCreateContentView and reused by onPageChanged for the fade and
     * image swap; it is null until the content view has been built.
     */
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Integer.parseInt("0") is 0, so the else branch runs: the arrow gets the focused_button
        // color and step becomes 4.
        int flag = Integer.parseInt("0");
        int colorRes = R.color.focused_button;
        int step;
        if (flag != 0) {
            step = 9;
        } else {
            ( ( OnboardingSupportFragment ) this ).setArrowBackgroundColor(getResources()
                    .getColor(R.color.focused_button));
            step = 4;
        }
        // With step at 4 the first branch below runs, so resources and target are set and colorRes
        // still names focused_button.
        Resources resources = null;
        OnboardingSupportFragment target;
        if (step != 0) {
            resources = getResources();
            target = this;
        } else {
            colorRes = 1;
            target = null;
        }
        // Dots and arrow end up with the same focused_button color, both set before handing off to
        // the superclass.
        target.setDotBackgroundColor(resources.getColor(colorRes));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getPageCount() {
        // Must match the length of pageImages and the cases 0 to 6 in getPageTitle and
        // getPageDescription.
        return 7;
    }

    @Override
    protected CharSequence getPageTitle(int pageIndex) {
        // Each case derives a seed, uses seed arithmetic to choose the encoded input (an empty
        // string or a further decoded value) and passes it with two fixed numbers to
        // StringDecoder.decode; an index outside 0 to 6 yields null.
        switch (pageIndex) {
            case 0: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 5 % seed == 0
                        ? ""
                        : Interners$2.b("", 36), 72, 140);
            }
            case 1: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 3 % seed != 0 ? Interners$2.b("", 36) : "", 107, 589);
            }
            case 2: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 4 % seed != 0
                        ? StringDecoder.decode("", 71, 88)
                        : "", 17, 96);
            }
            case 3: {
                int seed = StringDecoder.seed();
                String encoded = seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 69) : "";
                int extra = 54;
                int middle;
                int base;
                // parseInt("0") is 0, so middle is 47 and base is 101, making the last argument
                // below 101 + 54 + 47 = 202.
                if (Integer.parseInt("0") != 0) {
                    extra = 0;
                    middle = 54;
                    base = 1;
                } else {
                    middle = 47;
                    base = 101;
                }
                return StringDecoder.decode(encoded, 34, base + extra + middle);
            }
            case 4: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b("", 42) : "", 27, 186);
            }
            case 5: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 31, 105) : "", 62, 312);
            }
            case 6: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 5 % seed != 0 ? Interners$2.b("", 84) : "", 99, 316);
            }
            default:
                return null;
        }
    }

    @Override
    protected CharSequence getPageDescription(int pageIndex) {
        // Same pattern as getPageTitle but through FirebaseStorage$2: a seed from a(), then b()
        // with the chosen input and one fixed number per page.
        switch (pageIndex) {
            case 0:
                try {
                    int seed = FirebaseStorage$2.a();
                    return FirebaseStorage$2.b(seed * 5 % seed != 0
                            ? FirebaseStorage$2.b("", 62)
                            : "", 208);
                } catch (RecordingGuideException e) {
                    // A RecordingGuideException leaves the switch through break, so the method
                    // reaches the final return null instead of running the next case.
                    break;
                }
            case 1:
                try {
                    int seed = FirebaseStorage$2.a();
                    return FirebaseStorage$2.b(seed * 2 % seed != 0
                            ? Interners$2.b("", 90) : "", 184);
                } catch (RecordingGuideException e) {
                    break;
                }
            case 2:
                try {
                    int seed = FirebaseStorage$2.a();
                    return FirebaseStorage$2.b(seed * 4 % seed == 0 ? ""
                            : StringDecoder.decode("", 109, 92), 188);
                } catch (RecordingGuideException e) {
                    break;
                }
            case 3:
                try {
                    int seed = FirebaseStorage$2.a();
                    return FirebaseStorage$2.b(seed * 2 % seed == 0 ? ""
                            : Interners$2.b("", 105), 322);
                } catch (RecordingGuideException e) {
                    break;
                }
            case 4:
                try {
                    int seed = FirebaseStorage$2.a();
                    return FirebaseStorage$2.b(seed * 3 % seed != 0
                            ? FirebaseStorage$2.b("", 14)
                            : "", 122);
                } catch (RecordingGuideException e) {
                    break;
                }
            case 5:
                try {
                    int seed = FirebaseStorage$2.a();
                    return FirebaseStorage$2.b(seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 67)
                            : "", 3);
                } catch (RecordingGuideException e) {
                    break;
                }
            case 6:
                try {
                    int seed = FirebaseStorage$2.a();
                    return FirebaseStorage$2.b(seed * 5 % seed != 0 ? StringDecoder.decode("", 123, 41)
                            : "", -13);
                } catch (RecordingGuideException e) {
                    break;
                }
            default:
                return null;
        }
        return null;
    }

    @Override
    protected View onCreateBackgroundView(LayoutInflater inflater, ViewGroup container) {
        // Settings come from the private preferences file whose name is the preference_file_key
        // string resource.
        SharedPreferences sharedPref = getActivity().getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        int darkSeed = FirebaseInstanceId$1.a();
        // Dark mode is a boolean under a decoded key, false when absent; when true it takes
        // precedence over any stored background choice.
        boolean darkmode = sharedPref.getBoolean(FirebaseInstanceId$1.b(186,
                darkSeed * 5 % darkSeed == 0 ? "" : FirebaseStorage$2.b("", 32)), false);
        // One ImageView is created up front and returned by whichever branch matches.
        ImageView backgroundView = new ImageView(getContext());
        if (darkmode) {
            backgroundView.setImageResource(R.color.dark_color);

            return backgroundView;
        }

        int keySeed = FirebaseInstanceId$1.a();
        String key = FirebaseInstanceId$1.b(304, keySeed * 5 % keySeed != 0 ? StringDecoder.decode("", 90, 20) : "");
        int defaultSeed = FirebaseInstanceId$1.a();
        // The background choice is a string under another decoded key, with a decoded default when
        // nothing is stored; it is compared against four decoded values in turn.
        String backgroundColor = sharedPref.getString(key,
                FirebaseInstanceId$1.b(178,
                        defaultSeed * 5 % defaultSeed == 0 ? "" : FirebaseInstanceId$1.b(124, "")));
        int mainSeed = FirebaseInstanceId$1.a();
        if (backgroundColor.equals(FirebaseInstanceId$1.b(108,
                mainSeed * 4 % mainSeed != 0 ? AttributeContextProto$1.b(126, "") : ""))) {
            backgroundView.setImageResource(R.drawable.main_background);

            return backgroundView;
        }
        int blueSeed = FirebaseInstanceId$1.a();
        if (backgroundColor.equals(FirebaseInstanceId$1.b(102,
                blueSeed * 3 % blueSeed != 0 ? StringDecoder.decode("", 26, 36) : ""))) {
            backgroundView.setImageResource(R.drawable.blue_gradient);

            return backgroundView;
        }
        int blackSeed = FirebaseInstanceId$1.a();
        if (backgroundColor.equals(FirebaseInstanceId$1.b(212,
                blackSeed * 2 % blackSeed == 0 ? "" : FirebaseInstanceId$1.b(5, "")))) {
            backgroundView.setImageResource(android.R.color.black);

            return backgroundView;
        }
        int waveSeed = FirebaseInstanceId$1.a();
        if (backgroundColor.equals(FirebaseInstanceId$1.b(246,
                waveSeed * 3 % waveSeed != 0 ? FirebaseInstanceId$1.b(68, "") : ""))) {
            backgroundView.setImageResource(R.drawable.wave_background);
            return backgroundView;
        }

        // A stored string matching none of the four values gives no background view.
        return null;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // digits stays "0" on the path that runs, so the layout params below are created.
        String digits = "0";
        try {
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            ImageView headerView = new ImageView(getContext());
            int step;
            String pendingDigits;
            // parseInt("0") is 0: the header is stored in the imageView field, scaled
            // CENTER_INSIDE, and step becomes 7.
            if (Integer.parseInt("0") != 0) {
                step = 4;
                pendingDigits = "0";
            } else {
                imageView = headerView;
                headerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                step = 7;
                pendingDigits = "0";
            }
            if (step != 0) {
                // The first page starts on recording_and_reminders1, the same drawable as
                // pageImages[0].
                imageView.setImageResource(R.drawable.recording_and_reminders1);
                step = 0;
            } else {
                step += 12;
                digits = pendingDigits;
            }
            LinearLayout.LayoutParams lParams;
            if (Integer.parseInt(digits) != 0) {
                step += 8;
                lParams = null;
            } else {
                // Fills the parent both ways; step becomes 12, so the 10-pixel bottom margin below
                // is applied.
                lParams = new LinearLayout.LayoutParams(width, height);
                step += 12;
            }
            if (step != 0) {
                lParams.setMargins(0, 0, 0, 10);
            } else {
                lParams = null;
            }
            imageView.setLayoutParams(lParams);
            return imageView;
        }
        catch (RecordingGuideException e) {
            // If RecordingGuideException is thrown while building the header, no content view is
            // returned.
            return null;
        }
    }

    @Override
    protected View onCreateForegroundView(LayoutInflater inflater, ViewGroup container) {
        // Shows the play icon in a 120-by-120 pixel box pinned to the bottom with a 10-pixel top
        // margin.
        ImageView imgView = new ImageView(getContext());
        int flag = Integer.parseInt("0");
        LinearLayout.LayoutParams lParams = null;
        int step;
        // flag is 0, so step is 13 and the params are created before gravity and margins are set.
        if (flag != 0) {
            step = 5;
            imgView = null;
        } else {
            imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imgView.setImageResource(R.drawable.im_play_icon);
            step = 13;
        }
        if (step != 0) {
            lParams = new LinearLayout.LayoutParams(120,
                    120);
        }
        lParams.gravity = Gravity.BOTTOM;
        lParams.setMargins(0, 10, 0, 0);

        imgView.setLayoutParams(lParams);

        return imgView;
    }

    @Override
    protected void onFinishFragment() {
        try {
            // Ending the onboarding closes the host activity; a RecordingGuideException from this
            // call is swallowed.
            getActivity().finish();
        }
        catch (RecordingGuideException ignored) {}
    }

    // Fades the header image out, swaps in the page's picture, then fades it back in.
    @Override
    protected void onPageChanged(final int previousPosition, final int
            nextPosition) {
        // Captures the header now; the end listener re-reads the field when the fade-out finishes.
        ImageView fadeOutTarget = imageView;
        String digits = "0";
        int flag = Integer.parseInt("0");
        String spareDigits = "0";
        AnimatorSet animatorSet = null;
        String stepDigits;
        Property<View, Float> fadeOutProperty;
        float[] fadeOutValues;
        float[] fadeOutValuesRef;
        int step;
        // flag is 0, so the fade-out animates View.ALPHA and fadeOutValues and fadeOutValuesRef
        // refer to the same two-element array.
        if (flag != 0) {
            stepDigits = "0";
            fadeOutProperty = null;
            fadeOutValues = null;
            fadeOutValuesRef = null;
            step = 6;
        } else {
            fadeOutProperty = View.ALPHA;
            fadeOutValues = new float[2];
            stepDigits = "0";
            fadeOutValuesRef = fadeOutValues;
            step = 15;
        }
        float endAlpha;
        int counter;
        // step is 15: the fade-out runs from alpha 1.0 to 0.0 and counter resets to 0.
        if (step != 0) {
            fadeOutValues[0] = 1.0F;
            stepDigits = "0";
            fadeOutValues = fadeOutValuesRef;
            endAlpha = 0.0F;
            counter = 0;
        } else {
            counter = step + 15;
            endAlpha = 1.0F;
        }
        int nextFlag = Integer.parseInt(stepDigits);
        long duration = 2L;
        Animator fadeOut;
        if (nextFlag != 0) {
            counter += 7;
            fadeOut = null;
        } else {
            fadeOutValues[1] = endAlpha;
            // The fade-out lasts 2 milliseconds; counter then becomes 5, so the listener below is
            // attached.
            fadeOut = ObjectAnimator.ofFloat(fadeOutTarget, fadeOutProperty, fadeOutValuesRef).setDuration(2L);
            counter += 5;
            stepDigits = "0";
        }
        if (counter != 0) {
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    try {
                        // Loads the picture indexed by previousPosition while the header is
                        // transparent; a move from page 2 to page 3 loads pageImages[2].
                        OnboardingFragment.this.imageView.setImageResource(OnboardingFragment.pageImages[previousPosition]);
                    }
                    catch (RecordingGuideException ignored) { }
                }
            });
            stepDigits = "0";
            counter = 0;
        } else {
            counter += 8;
        }
        ImageView fadeInTarget;
        Property<View, Float> fadeInProperty;
        float[] fadeInValues;
        // stepDigits is still "0", so the fade-in targets the same header on View.ALPHA and
        // counter becomes 12.
        if (Integer.parseInt(stepDigits) != 0) {
            counter += 9;
            fadeInTarget = null;
            fadeInProperty = null;
            fadeInValues = null;
            spareDigits = stepDigits;
        } else {
            fadeInTarget = imageView;
            fadeInProperty = View.ALPHA;
            fadeInValues = new float[2];
            counter += 12;
        }
        float[] fadeInValuesRef;
        if (counter != 0) {
            // The fade-in starts at alpha 0.0, where the fade-out ended.
            fadeInValues[0] = 0.0F;
            fadeInValuesRef = fadeInValues;
            counter = 0;
        } else {
            counter += 4;
            digits = spareDigits;
            fadeInValuesRef = null;
        }
        ObjectAnimator fadeInAnimator;
        if (Integer.parseInt(digits) != 0) {
            counter += 6;
            duration = 0L;
            fadeInAnimator = null;
        } else {
            // fadeInValuesRef is the same array as fadeInValues, so this sets the fade-in's end
            // alpha to 1.0.
            fadeInValuesRef[1] = 1.0F;
            fadeInAnimator = ObjectAnimator.ofFloat(fadeInTarget, fadeInProperty, fadeInValues);
            counter += 3;
        }
        ObjectAnimator fadeIn;
        if (counter != 0) {
            // duration is still 2, so the fade-in also lasts 2 milliseconds.
            fadeIn = fadeInAnimator.setDuration(duration);
            animatorSet = new AnimatorSet();
        } else {
            fadeIn = null;
        }
        // playSequentially starts the fade-in only after the fade-out ends, so the image swap in
        // the end listener falls between them; the whole transition takes about 4 milliseconds.
        animatorSet.playSequentially(fadeOut, fadeIn);
        animatorSet.start();
    }

    @Override
    public int onProvideTheme() {
        // Theme resource the superclass applies to the onboarding screen.
        return R.style.Custom_Onboarding;
    }
}
