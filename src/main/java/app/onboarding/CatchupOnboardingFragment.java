/*
 * Runs a five-page leanback onboarding guide in which each page pairs a title and description,
 * produced per index through decoding helpers, with a screenshot from slideImages shown in one
 * content ImageView. The background is chosen from shared preferences, and the foreground is a
 * fixed play icon. Finishing the guide closes the host activity. onCreateContentView must run
 * before onPageChanged, since it creates the imageView field that the page animation fades and
 * refills.
 */
package app.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.leanback.app.OnboardingSupportFragment;

import com.IxneRex.im.guides.CatchupGuideFragment$IOException;
import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;
import com.jrc.im.jrcrebrands.R;

import strings.StringDecoder;

public class CatchupOnboardingFragment extends OnboardingSupportFragment {

    /**
     * Screenshots indexed by page number, so the array length must stay equal to getPageCount();
     * for example, page 2 shows catchup_third_screen.
     */
    private static final int[] slideImages = new int[]{
            R.drawable.catchup_first_screen,
            R.drawable.catchup_second_screen,
            R.drawable.catchup_third_screen,
            R.drawable.catchup_forth_screen,
            R.drawable.catchup_fifth_screen
    };

    /**
     * Content image created in onCreateContentView and updated in onPageChanged; the ImageView
     * locals in the background and foreground builders are separate views.
     */
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // The colours are set before super.onCreateView so they are in place when the base class
        // builds its arrow and dots.
        setArrowBackgroundColor(getResources().getColor(R.color.focused_button));
        setDotBackgroundColor(getResources().getColor(R.color.focused_button));
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    protected int getPageCount() {
        // Must match slideImages.length, since onPageChanged indexes that array with the new page
        // number.
        return 5;
    }

    @Override
    protected CharSequence getPageTitle(int i) {
        // seed * n % seed is 0 for any non-zero seed, so the empty literal is decoded
        switch (i) {
            // Each case takes a fresh seed, picks a string through the seed test and passes it
            // with a per-case number to Interners$2.b; a zero seed would make the modulo throw
            // ArithmeticException.
            case 0: {
                int seed = Interners$2.a();
                return Interners$2.b(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 112, 5), 284);
            }
            case 1: {
                int seed = Interners$2.a();
                return Interners$2.b(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b("", 39), 196);
            }
            case 2: {
                int seed = Interners$2.a();
                return Interners$2.b(seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(79, "") : "", 284);
            }
            case 3: {
                int seed = Interners$2.a();
                return Interners$2.b(seed * 2 % seed != 0 ? AttributeContextProto$1.b(46, "") : "", 123);
            }
            case 4: {
                int seed = Interners$2.a();
                return Interners$2.b(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 120, 122), 2597);
            }
            // Indices outside 0 to 4 give no title.
            default:
                return null;
        }
    }

    @Override
    protected CharSequence getPageDescription(int i) {
        switch (i) {
            // Same seed-and-choose pattern as the titles, with FirebaseStorage$2 supplying both
            // the seed and the final call.
            case 0: {
                int seed = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(seed * 2 % seed == 0 ? "" : Interners$2.b("", 14), 3);
            }
            case 1: {
                int seed = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 21, 30), -30);
            }
            case 2: {
                int seed = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(seed * 3 % seed != 0 ? StringDecoder.decode("", 52, 54) : "", 230);
            }
            case 3: {
                int seed = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 110, 84), 58);
            }
            case 4: {
                int seed = FirebaseStorage$2.a();
                return FirebaseStorage$2.b(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 34, 97), 246);
            }
            // Indices outside 0 to 4 give no description.
            default:
                return null;
        }
    }

    @Override
    protected View onCreateBackgroundView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Both preferences read below come from this private file, whose name is a string
        // resource.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                getString(R.string.preference_file_key),
                Context.MODE_PRIVATE);

        ImageView imageView = new ImageView(getContext());
        int seed = StringDecoder.seed();
        // A stored true here overrides every theme and gives a plain dark background; if the key
        // is absent, the default false lets the theme checks run.
        boolean isCatchiest = sharedPreferences.getBoolean(StringDecoder.decode(seed * 2 % seed == 0 ? ""
                : StringDecoder.decode("", 108, 55), 63, 92), false);

        if (isCatchiest) {
            imageView.setImageResource(R.color.dark_color);
            return imageView;
        }

        seed = StringDecoder.seed();
        String themeKey = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 95, 74), 111, 4);
        seed = StringDecoder.seed();
        // getString returns the decoded default when no theme is stored, so personalThemeKey
        // always has a value to compare below.
        String personalThemeKey = sharedPreferences.getString(themeKey,
                StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 122, 12) : "", 87, 52));

        seed = StringDecoder.seed();
        // The four theme values are tested in order, and the first match picks the background
        // image.
        if (personalThemeKey.equals(StringDecoder.decode(seed * 3 % seed != 0 ? FirebaseInstanceId$1.b(19, "") : "", 31, -100))) {
            imageView.setImageResource(R.drawable.main_background);
            return imageView;
        }
        seed = StringDecoder.seed();
        if (personalThemeKey.equals(StringDecoder.decode(seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(7, "") : "", 123, 134))) {
            imageView.setImageResource(R.drawable.blue_gradient);
            return imageView;
        }
        seed = StringDecoder.seed();
        if (personalThemeKey.equals(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 31, 26), 111, 202))) {
            imageView.setImageResource(android.R.color.black);
            return imageView;
        }
        seed = StringDecoder.seed();
        if (personalThemeKey.equals(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 6, 110), 85, 320))) {
            imageView.setImageResource(R.drawable.wave_background);
            return imageView;
        }
        // A stored theme that matches none of the four values leaves the guide with no background
        // view.
        return null;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // Assigned to the field rather than a local so onPageChanged can fade and swap it; it
        // starts on the first screenshot, matching page 0.
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.catchup_first_screen);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(0, 0, 0, 10);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    protected View onCreateForegroundView(LayoutInflater inflater, ViewGroup container) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The play icon is a fixed 120 by 120 pixels, pinned to the bottom with a 10-pixel top
        // margin, and it does not change between pages.
        imageView.setImageResource(R.drawable.im_play_icon);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                120, 120
        );
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.setMargins(0, 10, 0, 0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    protected void onFinishFragment() {
        try {
            // Called when the user completes the guide, closing the activity that hosts it.
            getActivity().finish();
        } catch (CatchupGuideFragment$IOException e) {
        }
    }

    @Override
    protected void onPageChanged(final int slideIndex, int previousSlideIndex) {
        // Both fades last 2 ms, so the swap looks nearly instant; the image is replaced when
        // fadeOut ends, while the view is fully transparent.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0f).setDuration(2);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    imageView.setImageResource(slideImages[slideIndex]);
                } catch (CatchupGuideFragment$IOException e) {
                }
            }
        });

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f).setDuration(2);
        AnimatorSet animatorSet = new AnimatorSet();
        // playSequentially starts fadeIn only after fadeOut ends, so the new screenshot appears
        // only after the listener has set it; for example, moving to page 3 sets
        // catchup_forth_screen between the two fades.
        animatorSet.playSequentially(fadeOut, fadeIn);
        animatorSet.start();
    }

    @Override
    public int onProvideTheme() {
        // Style resource the base class applies to the guide's views.
        return R.style.Custom_Onboarding;
    }
}
