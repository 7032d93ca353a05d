/*
 * Hosts the eye-overlay editing screen. It takes the image prepared by FragmentCropSelectEye, lets
 * the user place eye drawables on it through EyeView, and offers size, hue and opacity changes,
 * lookup-table color filters and decorative frames. The result goes to FragmentSave. onCreateView
 * copies the incoming bitmaps, builds every adapter and wires all listeners. A category tap loads
 * one of twenty sub-category adapters, and a sub-category tap records pos and ADAPTER_NUMBER so
 * later filter or next clicks can decode the same eye again from idEyeArray. The fields source,
 * temp_source, colorEyeResult and colorEyeCheck are shared by all handlers. clickOnBackPress
 * closes panels one level at a time.
 */
package com.PrisaVia.piceditor.fragments;

import Effects.Effects_2;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.PrisaVia.customgallery.UserObject;
import com.PrisaVia.eyechanger.activity.MainActivity;
import com.PrisaVia.eyechanger.adapter.AdapterAdjust;
import com.PrisaVia.eyechanger.adapter.AdapterEyesA;
import com.PrisaVia.eyechanger.adapter.AdapterEyesB;
import com.PrisaVia.eyechanger.adapter.AdapterEyesC;
import com.PrisaVia.eyechanger.adapter.AdapterEyesCategary;
import com.PrisaVia.eyechanger.adapter.AdapterEyesD;
import com.PrisaVia.eyechanger.adapter.AdapterEyesE;
import com.PrisaVia.eyechanger.adapter.AdapterEyesF;
import com.PrisaVia.eyechanger.adapter.AdapterEyesG;
import com.PrisaVia.eyechanger.adapter.AdapterEyesH;
import com.PrisaVia.eyechanger.adapter.AdapterEyesI;
import com.PrisaVia.eyechanger.adapter.AdapterEyesJ;
import com.PrisaVia.eyechanger.adapter.AdapterEyesK;
import com.PrisaVia.eyechanger.adapter.AdapterEyesL;
import com.PrisaVia.eyechanger.adapter.AdapterEyesM;
import com.PrisaVia.eyechanger.adapter.AdapterEyesN;
import com.PrisaVia.eyechanger.adapter.AdapterEyesO;
import com.PrisaVia.eyechanger.adapter.AdapterEyesP;
import com.PrisaVia.eyechanger.adapter.AdapterEyesQ;
import com.PrisaVia.eyechanger.adapter.AdapterEyesR;
import com.PrisaVia.eyechanger.adapter.AdapterEyesS;
import com.PrisaVia.eyechanger.adapter.AdapterEyesT;
import com.PrisaVia.eyechanger.adapter.AdapterFilterList;
import com.PrisaVia.eyechanger.adapter.AdapterFrames;
import com.PrisaVia.eyechanger.view.CollageViewMaker;
import com.PrisaVia.eyechanger.view.HorizontalListView;
import com.PrisaVia.eyechanger.view.VerticalSeekBar;
import com.PrisaVia.eyechanger.view.customView;
import com.PrisaVia.utils.ColorFilter;
import com.PrisaVia.utils.Controller;
import com.PrisaVia.utils.RenderScriptLutColorFilter;
import com.example.smartblur.effects.Filters;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sytato.RealSharinganEyeEditor.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.Arrays;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

/**
 * One onClick switch on view ids serves the toolbar, panel toggles, eye-side buttons and the
 * next/back buttons registered in onCreateView.
 */
@SuppressWarnings("deprecation")
public class FragmentEyeMain extends Fragment implements android.view.View.OnClickListener {
	private RelativeLayout main_parent;
	private ImageViewTouch showImageview;
	/**
	 * Passed unchanged to every EyeView.setEye call and never reassigned in this class.
	 */
	private int border = 0;
	/**
	 * Color string handed to EyeView.setEye together with border. This class never changes it.
	 */
	private String Defaultcolor = "#000000";
	/**
	 * Makes the first "next" click reveal the editing tools instead of saving. It is cleared after
	 * that first click, so the second click captures and saves.
	 */
	private boolean firstShow = true;
	/**
	 * Final argument of every setEye call. It keeps its initial 255 because nothing here reassigns
	 * it.
	 */
	private int alpha = 255;
	/**
	 * Root view cached across onCreateView calls. While it is non-null, the adapters, listeners
	 * and edited bitmaps survive the view being requested again.
	 */
	View view ;
	/**
	 * Index of the last eye tapped in the sub-category list, used as idEyeArray[pos]. It starts at
	 * 4 and is paired with the default idEyeArray (adapterEyesG.SHAPE_Id), so "next" and the
	 * filter list can decode an eye before the user taps any.
	 */
	public int pos = 4;		
	private SharedPreferences sharedPreferences;
	/**
	 * Read from the "FirsTime2" preference in onCreateView. When it is true, the tutorial dialog
	 * is shown once and the preference is then written as false.
	 */
	private boolean firsttime2;
	private customView EyeView;
	/**
	 * Eye bitmap that the A/B release and the filter list re-apply to both eyes. It is set by the
	 * color picker, or by a filter click that reloads the current eye from idEyeArray.
	 */
	Bitmap colorEyeResult;


	AdapterAdjust adapterAdjust;
	AdapterEyesCategary adapterEyes;
	AdapterFilterList adapter_filter;
	AdapterFrames adapter_frames;
	/**
	 * Copies of FragmentCropSelectEye.bitmap[0] and [1], refreshed each time onCreateView inflates
	 * a new view. Because the field is public static, every instance shares it and other classes
	 * can read it.
	 */
	public static Bitmap bitmap[] = new Bitmap[2];
	AdapterEyesA adapterEyesA;
	AdapterEyesB adapterEyesB;
	AdapterEyesC adapterEyesC;
	AdapterEyesD adapterEyesD;
	AdapterEyesE adapterEyesE;
	AdapterEyesF adapterEyesF;
	AdapterEyesG adapterEyesG;
	AdapterEyesH adapterEyesH;
	AdapterEyesI adapterEyesI;
	AdapterEyesJ adapterEyesJ;
	AdapterEyesK adapterEyesK;
	AdapterEyesL adapterEyesL;
	AdapterEyesM adapterEyesM;
	AdapterEyesN adapterEyesN;
	AdapterEyesO adapterEyesO;
	AdapterEyesP adapterEyesP;
	AdapterEyesQ adapterEyesQ;
	AdapterEyesR adapterEyesR;
	AdapterEyesS adapterEyesS;
	AdapterEyesT adapterEyesT;
	public HorizontalListView filterList;
	public HorizontalListView frameList;
	public HorizontalListView eyes_list;
	public HorizontalListView eye_sub_categery;
	public SeekBar hueSeek;
	public VerticalSeekBar opacitySeek;
	public SeekBar intensitySeek;
	ImageButton eye_color,eye_left_only,eye_both,eye_right_only;
	RelativeLayout eye_intensity,eye_hue;
	/**
	 * Records which sub-category adapter the current eye came from, as one of the constants below.
	 * The filter listener uses it to choose idEyeArray. It starts at ADAPTER_EYE_HOLO to match the
	 * default idEyeArray.
	 */
	int ADAPTER_NUMBER;
	/**
	 * The values 0 to 19 map one-to-one to adapterEyesA through adapterEyesT, in the same order as
	 * the category positions handled in the eyes_list listener. For example, 6 means adapterEyesG.
	 */
	final int ADAPTER_EYE_ABSTRACT = 0;
	final int ADAPTER_EYE_BIG = 1;
	final int ADAPTER_EYE_CAT = 2;
	final int ADAPTER_EYE_COLORFUL = 3;
	final int ADAPTER_EYE_FLAG = 4;
	final int ADAPTER_EYE_FLOWER = 5;
	final int ADAPTER_EYE_HOLO = 6;
	final int ADAPTER_EYE_OMEGA = 7;
	final int ADAPTER_EYE_SNAKE = 8;
	final int ADAPTER_EYE_J = 9;
	final int ADAPTER_EYE_K = 10;
	final int ADAPTER_EYE_L = 11;
	final int ADAPTER_EYE_M = 12;
	final int ADAPTER_EYE_N = 13;
	final int ADAPTER_EYE_O = 14;
	final int ADAPTER_EYE_P = 15;
	final int ADAPTER_EYE_Q = 16;
	final int ADAPTER_EYE_R = 17;
	final int ADAPTER_EYE_S = 18;
	final int ADAPTER_EYE_T = 19;

	/**
	 * Collage view used only while the frame panel is open. setFrame clears it and reloads
	 * temp_collage at the frame's scaled center.
	 */
	CollageViewMaker frame_collage;
	private String[] name_array;
	/**
	 * True after a color has been picked, so filter clicks reuse colorEyeResult instead of
	 * decoding from idEyeArray. Any sub-category tap resets it to false.
	 */
	private boolean colorEyeCheck = false;
	TextView filter_text;
	ImageButton ab_button;
	View ab_label;
	// Temporary Bitmap 
	Bitmap temp_collage;

	/**
	 * source is the untouched copy of the cropped image, and every filter renders from it.
	 * temp_source is what is displayed and what EyeView composites onto. Filter position 0 makes
	 * temp_source point at source itself rather than at a copy.
	 */
	Bitmap source,temp_source;
	/**
	 * Drawable id array of the sub-category the current eye belongs to. The filter listener
	 * reselects it from ADAPTER_NUMBER before indexing it with pos.
	 */
	int[] idEyeArray;
	ImageView frame_view;
	RenderScriptLutColorFilter rs_color_filter;
	private Bitmap finalBitmap;
	/**
	 * Lookup-table drawable ids, indexed by filter-list position. Position 0 never reads it
	 * because that position takes the no-filter branch.
	 */
	TypedArray lutArray;
	LinearLayout footer;
	
	//Views
	RelativeLayout next , back;
	public RelativeLayout adjust_list; 	// layout container of adjustlist
	public RelativeLayout mode_list; 	// layout container of mode list
	public RelativeLayout eyes_list_layout; 	// layout container of eyes list
	public ViewFlipper tool_flipper;
	RelativeLayout eyes,adjust,filter;
	RelativeLayout frame;
	/**
	 * Written only by cacluateRatio.
	 */
	private int HEIGHT;
	private int WIDTH;
	RelativeLayout help,temp_parent;
	AdRequest adRequestInterstitial;
	public static InterstitialAd interstitialAd;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returning the cached view skips everything below. This keeps edits and listener state
		// intact when the view is requested again, for example after the FragmentSave transaction
		// is popped from the back stack.
		if (view != null)
			return view;
		view = inflater.inflate(R.layout.fragment_eye_main, container,
				false); 
		// Adapters	
		adapterAdjust=new AdapterAdjust(view.getContext()); 
		// Every sub-category adapter is created up front. Their SHAPE_Id arrays are read directly
		// by the list listeners and by the filter listener.
		adapterEyes=new AdapterEyesCategary(view.getContext());
		adapter_filter=new AdapterFilterList(view.getContext());
		adapter_frames=new AdapterFrames(view.getContext());
		adapterEyesA=new AdapterEyesA(view.getContext());
		adapterEyesB=new AdapterEyesB(view.getContext());
		adapterEyesC=new AdapterEyesC(view.getContext());
		adapterEyesD=new AdapterEyesD(view.getContext());
		adapterEyesE=new AdapterEyesE(view.getContext());
		adapterEyesF=new AdapterEyesF(view.getContext());
		adapterEyesG=new AdapterEyesG(view.getContext());
		adapterEyesH=new AdapterEyesH(view.getContext());
		adapterEyesI=new AdapterEyesI(view.getContext());
		adapterEyesJ=new AdapterEyesJ(view.getContext());
		adapterEyesK=new AdapterEyesK(view.getContext());
		adapterEyesL=new AdapterEyesL(view.getContext());
		adapterEyesM=new AdapterEyesM(view.getContext());
		adapterEyesN=new AdapterEyesN(view.getContext());
		adapterEyesO=new AdapterEyesO(view.getContext());
		adapterEyesP=new AdapterEyesP(view.getContext());
		adapterEyesQ=new AdapterEyesQ(view.getContext());
		adapterEyesR=new AdapterEyesR(view.getContext());
		adapterEyesS=new AdapterEyesS(view.getContext());
		adapterEyesT=new AdapterEyesT(view.getContext());
		// Filter display names, indexed by the filter-list position to set filter_text. The array
		// must cover every position the filter adapter offers.
		name_array= view.getContext().getResources().getStringArray(R.array.filter_name);
		// The default selection is the holo sub-category, which keeps idEyeArray[pos] and
		// ADAPTER_NUMBER consistent before any eye is tapped.
		idEyeArray=adapterEyesG.SHAPE_Id;
		ADAPTER_NUMBER=ADAPTER_EYE_HOLO;

		filter_text = (TextView) view.findViewById(R.id.filter_text);
		help = (RelativeLayout ) view.findViewById(R.id.help_eye2);
		
		// Help dialog with a transparent background. A touch anywhere on the web view, or a click
		// on the root layout, dismisses it. Returning true from onTouch consumes the touch, so the
		// page gets no scroll or link events.
		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final	Dialog alert = new Dialog(view.getContext());
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.setContentView(R.layout.dialog_help_eye2);
				WebView wv=(WebView)alert.findViewById(R.id.help2_webView);
				wv.loadUrl("file:///android_asset/responsive/tutorial.html");
				wv.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						alert.dismiss();
						return true;
					}
				});
				
				alert.findViewById(R.id.main_ralative).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {						
						alert.dismiss();
					}
				});
				alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				Window window = alert.getWindow();
				// The window's current attributes are copied into lp and written straight back.
				lp.copyFrom(window.getAttributes());
				window.setAttributes(lp);
				alert.show();						
			}
		});
		
		
		// The interstitial is loaded when the view is built. If loading fails, the listener issues
		// the same AdRequest again immediately. The field is static, so a newer view replaces it
		// for all readers.
		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adRequestInterstitial = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequestInterstitial);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				interstitialAd.loadAd(adRequestInterstitial);
			}

		});


		// The cast requires the application object to be a Controller. One screen-view hit is sent
		// each time this view is created.
		Tracker t = ((Controller) getActivity().getApplication())
				.getTracker(Controller.TrackerName.APP_TRACKER);
		t.enableAdvertisingIdCollection(true);
		t.setScreenName("Eye Main Screen");
		t.send(new HitBuilders.ScreenViewBuilder().build());

		ab_button=(ImageButton)view.findViewById(R.id.ab_button);
		ab_label=view.findViewById(R.id.ab_label);
		// Compare button. While it is held down or moved, the image view shows the unfiltered
		// source. On release it shows temp_source again and re-applies colorEyeResult to both
		// eyes. Returning true keeps the MOVE and UP events coming to this button.
		ab_button.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_MOVE)
				{
					showImageview.setImageBitmap(source);

				}
				if (event.getAction() == MotionEvent.ACTION_UP) 
				{
					showImageview.setImageBitmap(temp_source);
					EyeView.setEye(showImageview, temp_source, colorEyeResult, colorEyeResult ,customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}
				return true;
			}
		});

		// Working copies are taken so that edits here never alter FragmentCropSelectEye's bitmaps.
		// Its bitmap array must already be filled at indexes 0 to 2 when this view is created.
		source=FragmentCropSelectEye.bitmap[2].copy(Bitmap.Config.ARGB_8888, true);
		temp_source=FragmentCropSelectEye.bitmap[2].copy(Bitmap.Config.ARGB_8888, true);
		rs_color_filter = new RenderScriptLutColorFilter(view.getContext()); 
		lutArray = getResources().obtainTypedArray(R.array.lut_image_id);
		bitmap[0]=FragmentCropSelectEye.bitmap[0].copy(Bitmap.Config.ARGB_8888, true);
		bitmap[1]=FragmentCropSelectEye.bitmap[1].copy(Bitmap.Config.ARGB_8888, true);
		EyeView=(customView) view.findViewById(R.id.EyeView);


		eyes_list_layout=(RelativeLayout)view.findViewById(R.id.eyes_list_layout);




		/* Intensity , Hue , Color Changes 
		 Radio button  */
		eye_color =(ImageButton)view.findViewById(R.id.color_eye);
		// Picking a color first switches EyeView to both eyes (-1). Each chosen color then
		// rebuilds the eye from the eye_holo3 drawable and does not build on a previously colored
		// result.
		eye_color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EyeView.setEyess(-1);
				ColorPickerDialog cd = new ColorPickerDialog(view.getContext(), Color.RED);
				cd.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						Bitmap temp_eye_bitmap= BitmapFactory.decodeResource(getResources(), R.drawable.eye_holo3);
						Bitmap result_eye_bitmap=Bitmap.createBitmap(temp_eye_bitmap.getWidth(),temp_eye_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
						Bitmap blendedBitmap = Bitmap.createBitmap(temp_eye_bitmap.getWidth(),temp_eye_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
						// The pixels are read into a flat ARGB array of width*height ints. A copy
						// of the array goes through saturation and then a multiply by the picked
						// red, green and blue, and the result is rebuilt at the same size.
						int [] temp_eye_pixel = new int[temp_eye_bitmap.getWidth()*temp_eye_bitmap.getHeight()];
						temp_eye_bitmap.getPixels(temp_eye_pixel, 0, temp_eye_bitmap.getWidth(), 0, 0, temp_eye_bitmap.getWidth(), temp_eye_bitmap.getHeight());		
						try {
							blendedBitmap = Bitmap.createBitmap(Effects_2.applyMultiply(Color.red(color),Color.green(color),Color.blue(color),Filters.applySaturation(Arrays.copyOf(temp_eye_pixel,temp_eye_pixel.length))), blendedBitmap.getWidth(), blendedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
						} catch ( UnsatisfiedLinkError e) {
							blendedBitmap =temp_eye_bitmap.copy(Bitmap.Config.ARGB_8888, true);
						}
						// The blended eye is drawn onto a fresh mutable bitmap. A separate copy is
						// kept in colorEyeResult for the A/B button and the filter list.
						Canvas canvas = new Canvas(result_eye_bitmap);           
						canvas.drawBitmap(blendedBitmap, 0, 0, null);
						colorEyeResult=result_eye_bitmap.copy(Bitmap.Config.ARGB_8888, true);
						EyeView.setEye(showImageview, temp_source, result_eye_bitmap, result_eye_bitmap ,customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
						EyeView.invalidate();
						colorEyeCheck =true;
					}
				});
				cd.show();

			}
		});


		// FOR PERMANENT PREVIEW(FULL OPACITY) :
		showImageview=(ImageViewTouch) view.findViewById(R.id.showImageview);
		showImageview.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
		showImageview.setImageBitmap(temp_source);

		temp_parent = (RelativeLayout) view.findViewById(R.id.temp_parent);
		main_parent= (RelativeLayout) view.findViewById(R.id.mainContainer);
		frame_collage = (CollageViewMaker) view.findViewById(R.id.collage_frame);
		frame_view = (ImageView) view.findViewById(R.id.frameView);


		intensitySeek=(SeekBar)view.findViewById(R.id.intensitySeek);
		// Size changes apply only when the drag ends. The progress is offset by -10, so progress
		// 15 sets size 5 and progress 0 sets -10. The eye-side code decides the target: 1 is left,
		// 2 is right and -1 is both.
		intensitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if(EyeView.getEyess() ==1 || EyeView.getEyess() ==-1)
					EyeView.setSizeLeft(seekBar.getProgress()-10);
				if(EyeView.getEyess()==2 || EyeView.getEyess() ==-1)
					EyeView.setSizeRight(seekBar.getProgress()-10);
				// The null eye bitmaps make setEye redraw with the eyes it already holds, now at
				// the new size.
				EyeView.setEye(showImageview, temp_source,null,null, customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha); 
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {


			}
		});

		opacitySeek=(VerticalSeekBar)view.findViewById(R.id.opacitySeek);
		// Opacity ranges from 0 to 255. The starting value of 210 is set before the listener is
		// attached, so it is not pushed to EyeView until the user moves the bar.
		opacitySeek.setMax(255);
		opacitySeek.setProgress(210);

		opacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			// Unlike size and hue, opacity updates on every progress change, passing the progress
			// as the transparency argument.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				EyeView.setEye(showImageview, temp_source,null,null, progress,border,Defaultcolor,false,alpha);					
			}
		});

		// The listener keeps its own base copies (bitmapEL and bitmapER) and its last outputs
		// (hueEL and hueER).
		hueSeek=(SeekBar)view.findViewById(R.id.hueSeek);
		hueSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			private Bitmap bitmapEL;
			private Bitmap bitmapER;
			private Bitmap hueEL;
			private Bitmap hueER;

			// If an eye is not the bitmap this listener last produced, a new eye was chosen, and
			// it becomes the new base. Otherwise the stored base is reused, so repeated hue
			// changes do not compound. The shift is progress minus 180: progress 180 gives 0 and
			// progress 90 gives -90.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {	
				if (EyeView.selected_eyeL != hueEL) {
					bitmapEL = EyeView.selected_eyeL.copy(Bitmap.Config.ARGB_8888, true);
				}
				if (EyeView.selected_eyeR != hueER) {
					bitmapER = EyeView.selected_eyeR.copy(Bitmap.Config.ARGB_8888, true);
				}
				if(EyeView.getEyess() ==1 || EyeView.getEyess() ==-1)
					EyeView.selected_eyeL=hueEL=ColorFilter.gethueBitmap(bitmapEL,(seekBar.getProgress()-180));
				if(EyeView.getEyess() ==2 || EyeView.getEyess() ==-1)
					EyeView.selected_eyeR=hueER=ColorFilter.gethueBitmap(bitmapER, seekBar.getProgress()-180);
				EyeView.setEye(showImageview, temp_source,null,null, customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha); 
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}
		});


		/* Layouts
		ViewFlippers
		 */  
		tool_flipper=(ViewFlipper) view.findViewById(R.id.tool_flipper);
		next=(RelativeLayout) view.findViewById(R.id.next);    // tick button
		back=(RelativeLayout) view.findViewById(R.id.back);    // Cross button

		eyes=(RelativeLayout) view.findViewById(R.id.eyes);
		adjust=(RelativeLayout) view.findViewById(R.id.adjust);
		filter=(RelativeLayout) view.findViewById(R.id.filter);
		frame=(RelativeLayout) view.findViewById(R.id.frame);
		footer=(LinearLayout) view.findViewById(R.id.footer);

		eye_intensity=(RelativeLayout) view.findViewById(R.id.eye_intensity);
		eye_hue=(RelativeLayout) view.findViewById(R.id.eye_hue);

		eye_left_only=(ImageButton) view.findViewById(R.id.eye_only_left);
		eye_both=(ImageButton) view.findViewById(R.id.eye_both);
		eye_right_only=(ImageButton) view.findViewById(R.id.eye_only_right);



		// Each of these views is routed to onClick(View) below.
		eye_intensity.setOnClickListener(this);
		eye_hue.setOnClickListener(this);
		eye_left_only.setOnClickListener(this);
		eye_both.setOnClickListener(this);
		eye_right_only.setOnClickListener(this);		
		next.setOnClickListener(this);    
		back.setOnClickListener(this);    	
		eyes.setOnClickListener(this);
		adjust.setOnClickListener(this);
		filter.setOnClickListener(this);
		frame.setOnClickListener(this);

		adjust_list=(RelativeLayout)view.findViewById(R.id.adjust_list_container);
		mode_list=(RelativeLayout)view.findViewById(R.id.mode_list_container);
		eyes_list=(HorizontalListView) view.findViewById(R.id.eyes_list);
		eyes_list.setAdapter(adapterEyes);
		// Only the category adapter is handled. Positions 0 to 19 load adapterEyesA through
		// adapterEyesT, and any other position keeps the current sub-category adapter.
		// eye_sub_categery is assigned just below, and the listener reads the field only when an
		// item is tapped.
		eyes_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (parent.getAdapter().getClass()==adapterEyes.getClass())
				{
					switch (position) {
					case 0:
						eye_sub_categery.setAdapter(adapterEyesA); 
						break;
					case 1:
						eye_sub_categery.setAdapter(adapterEyesB); 	
						break;
					case 2:
						eye_sub_categery.setAdapter(adapterEyesC); 	
						break;
					case 3:
						eye_sub_categery.setAdapter(adapterEyesD); 	
						break;
					case 4:
						eye_sub_categery.setAdapter(adapterEyesE); 	
						break;
					case 5:
						eye_sub_categery.setAdapter(adapterEyesF); 	
						break;
					case 6:
						eye_sub_categery.setAdapter(adapterEyesG); 	
						break;
					case 7:
						eye_sub_categery.setAdapter(adapterEyesH); 	
						break;
					case 8:
						eye_sub_categery.setAdapter(adapterEyesI); 	
						break;
					case 9:
						eye_sub_categery.setAdapter(adapterEyesJ); 	
						break;
					case 10:
						eye_sub_categery.setAdapter(adapterEyesK); 	
						break;
					case 11:
						eye_sub_categery.setAdapter(adapterEyesL); 	
						break;
					case 12:
						eye_sub_categery.setAdapter(adapterEyesM); 	
						break;
					case 13:
						eye_sub_categery.setAdapter(adapterEyesN); 	
						break;	
					case 14:
						eye_sub_categery.setAdapter(adapterEyesO); 	
						break;
					case 15:
						eye_sub_categery.setAdapter(adapterEyesP); 	
						break;
					case 16:
						eye_sub_categery.setAdapter(adapterEyesQ); 	
						break;
					case 17:
						eye_sub_categery.setAdapter(adapterEyesR); 	
						break;
					case 18:
						eye_sub_categery.setAdapter(adapterEyesS); 	
						break;
					case 19:
						eye_sub_categery.setAdapter(adapterEyesT); 	
						break;
					default:
						break;
					}

					// Advances the flipper to its next child and opens the sub-category and mode
					// lists. Both seek bars are hidden until intensity or hue is chosen.
					tool_flipper.showNext();
					eye_sub_categery.setVisibility(View.VISIBLE);
					mode_list.setVisibility(View.VISIBLE);
					intensitySeek.setVisibility(View.INVISIBLE);
					hueSeek.setVisibility(View.INVISIBLE);
				}

			}

		});

		eye_sub_categery=(HorizontalListView) view.findViewById(R.id.eye_sub_categery);		
		// Each sub-category adapter has its own class, so the class comparison identifies the
		// source list. For example, tapping the third item of adapterEyesC sets pos to 2, sets
		// ADAPTER_NUMBER to 2, and applies adapterEyesC.SHAPE_Id[2]. The two separate decodes give
		// each eye its own Bitmap object.
		eye_sub_categery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (parent.getAdapter().getClass()==adapterEyesA.getClass())
				{	pos = position;
				ADAPTER_NUMBER= ADAPTER_EYE_ABSTRACT;
				EyeView.setEye(showImageview, temp_source, 	BitmapFactory.decodeResource(getResources(), adapterEyesA.SHAPE_Id[position])
						, BitmapFactory.decodeResource(getResources(), adapterEyesA.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
				EyeView.invalidate();
				}
				else if(parent.getAdapter().getClass()==adapterEyesB.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_BIG;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesB.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesB.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}else if(parent.getAdapter().getClass()==adapterEyesC.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_CAT;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesC.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesC.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}else if(parent.getAdapter().getClass()==adapterEyesD.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_COLORFUL;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesD.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesD.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}else if(parent.getAdapter().getClass()==adapterEyesE.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_FLAG;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesE.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesE.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}else if(parent.getAdapter().getClass()==adapterEyesF.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_FLOWER;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesF.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesF.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}  else if(parent.getAdapter().getClass()==adapterEyesG.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_HOLO;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesG.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesG.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}   else if(parent.getAdapter().getClass()==adapterEyesH.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_OMEGA;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesH.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesH.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}  else if(parent.getAdapter().getClass()==adapterEyesI.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_SNAKE;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesI.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesI.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesJ.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_J;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesJ.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesJ.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesK.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_K;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesK.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesK.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesL.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_L;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesL.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesL.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesM.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_M;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesM.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesM.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesN.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_N;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesN.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesN.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}	else if(parent.getAdapter().getClass()==adapterEyesO.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_O;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesO.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesO.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesP.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_P;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesP.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesP.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesQ.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_Q;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesQ.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesQ.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesR.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_R;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesR.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesR.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesS.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_S;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesS.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesS.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}

				else if(parent.getAdapter().getClass()==adapterEyesT.getClass()) {
					pos = position;
					ADAPTER_NUMBER= ADAPTER_EYE_T;
					EyeView.setEye(showImageview, temp_source, BitmapFactory.decodeResource(getResources(), adapterEyesT.SHAPE_Id[position])
							, BitmapFactory.decodeResource(getResources(), adapterEyesT.SHAPE_Id[position]),customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
					EyeView.invalidate();
				}
				// A freshly chosen eye replaces any picked color, so later filter clicks reload
				// the eye from idEyeArray.
				colorEyeCheck=false;
			}


		});

		filterList= (HorizontalListView) view.findViewById(R.id.listFilter);
		filterList.setAdapter(adapter_filter);
		// Every filter renders from the untouched source, so filters do not stack. Choosing filter
		// 3 and then filter 5 gives filter 5 applied to source. Position 0 restores source itself.
		// The eye re-applied comes either from colorEyeResult or from idEyeArray.
		filterList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			private Bitmap lut;
			private Bitmap saveBitmap;
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(colorEyeCheck) {
					if (position == 0) {
						temp_source = source;
						showImageview.setImageBitmap(source);
						EyeView.setEye(showImageview, source, colorEyeResult,
								colorEyeResult, customView.DEFAULT_TRANSPARENCY, border, Defaultcolor, false,
								alpha);
						EyeView.invalidate();
						filter_text.setText(name_array[position]);
					} else {

						lut = BitmapFactory.decodeResource(getResources(),
								lutArray.getResourceId(position, -1));
						temp_source = rs_color_filter.renderImage(source,
								lut);
						showImageview.setImageBitmap(temp_source);
						EyeView.setEye(showImageview, temp_source,
								colorEyeResult, colorEyeResult, customView.DEFAULT_TRANSPARENCY, border,
								Defaultcolor, false, alpha);
						EyeView.invalidate();
						filter_text.setText(name_array[position]);
					}
				}
				else {
					// ADAPTER_NUMBER is mapped back to its adapter's id array so that
					// idEyeArray[pos] refers to the sub-category pos was recorded in.
					if(ADAPTER_NUMBER==ADAPTER_EYE_ABSTRACT)
						idEyeArray=adapterEyesA.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_BIG)
						idEyeArray=adapterEyesB.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_CAT)
						idEyeArray=adapterEyesC.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_COLORFUL)
						idEyeArray=adapterEyesD.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_FLAG)
						idEyeArray=adapterEyesE.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_FLOWER)
						idEyeArray=adapterEyesF.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_HOLO)
						idEyeArray=adapterEyesG.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_OMEGA)
						idEyeArray=adapterEyesH.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_SNAKE)
						idEyeArray=adapterEyesI.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_J)
						idEyeArray=adapterEyesJ.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_K)
						idEyeArray=adapterEyesK.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_L)
						idEyeArray=adapterEyesL.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_M)
						idEyeArray=adapterEyesM.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_N)
						idEyeArray=adapterEyesN.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_O)
						idEyeArray=adapterEyesO.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_P)
						idEyeArray=adapterEyesP.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_Q)
						idEyeArray=adapterEyesQ.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_R)
						idEyeArray=adapterEyesR.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_S)
						idEyeArray=adapterEyesS.SHAPE_Id;
					else if(ADAPTER_NUMBER==ADAPTER_EYE_T)
						idEyeArray=adapterEyesT.SHAPE_Id;

					if(position==0){
						Log.d("qqq", "aaya");
						temp_source = source;
						showImageview.setImageBitmap(source);
						EyeView.setEye(showImageview, source,BitmapFactory.decodeResource(getResources(), idEyeArray[pos]),
								BitmapFactory.decodeResource(getResources(), idEyeArray[pos]), customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
						EyeView.invalidate();
						filter_text.setText(name_array[position]);
					} else {

						// The lookup-table drawable for this position is decoded and passed with
						// source to the RenderScript filter, which returns the new temp_source.
						lut=BitmapFactory.decodeResource(getResources(), lutArray.getResourceId(position,-1));
						temp_source=rs_color_filter.renderImage(source, lut);
						colorEyeResult=BitmapFactory.decodeResource(getResources(), idEyeArray[pos]);
						showImageview.setImageBitmap(temp_source);
						EyeView.setEye(showImageview, temp_source,colorEyeResult,colorEyeResult, customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);
						EyeView.invalidate();
						filter_text.setText(name_array[position]);
					}
				}
			}
		});

		frameList= (HorizontalListView) view.findViewById(R.id.listFrames);
		frameList.setAdapter(adapter_frames);
		// A frame tap only forwards the position to setFrame.
		frameList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setFrame(position);
			}
		});


		//////////////////////////////////////PREFERENCES  

		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity()
						.getBaseContext());
		// The tutorial runs only while the "FirsTime2" preference is true. The flag is written
		// false right after show and again on dismissal, so it appears at most once even if the
		// dialog is never touched.
		firsttime2 = sharedPreferences.getBoolean("FirsTime2", true);
		if(firsttime2) {
			final	Dialog alert = new Dialog(view.getContext());
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alert.setContentView(R.layout.dialog_help_eye2);
			WebView wv=(WebView)alert.findViewById(R.id.help2_webView);
		 	wv.loadUrl("file:///android_asset/responsive/tutorial.html");
			wv.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					alert.dismiss();
					sharedPreferences.edit()
					.putBoolean("FirsTime2", false).commit();
					return true;
				}
			});
			

			alert.findViewById(R.id.main_ralative).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {						
					alert.dismiss();
					sharedPreferences.edit()
					.putBoolean("FirsTime2", false).commit();
				}
			});
			alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			Window window = alert.getWindow();
			lp.copyFrom(window.getAttributes());
			window.setAttributes(lp);
			alert.show();
			sharedPreferences.edit()
			.putBoolean("FirsTime2", false).commit();
		}


		/////////////////////////////////////////////////////////
		return  view;
	} 


	/**
	 * Places temp_collage at the center of the frame's inner rectangle, scaled from drawable
	 * pixels to frame_view's current size. temp_collage must be set and frame_view laid out first.
	 * With a width of 0, every x position collapses to 0.
	 */
	public void setFrame(int frame_number) {

		int x_1 = adapter_frames.x1[frame_number];
		int y_1 = adapter_frames.y1[frame_number];
		int x_2 = adapter_frames.x2[frame_number];
		int y_2 = adapter_frames.y2[frame_number];

		frame_collage.clear();
		// Decoding bounds only reads the drawable's size without allocating pixels.
		BitmapFactory.Options o1 = new BitmapFactory.Options();
		o1.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(),adapter_frames.SHAPE_Id[frame_number],o1);


		float width_1 = frame_view.getWidth();
		float height_1 = frame_view.getHeight();
		float bmpwidth_1 = o1.outWidth;
		float bmpheight_1 = o1.outHeight;
		float scaleX_1 = width_1 / bmpwidth_1;
		float scaleY_1 =height_1 / bmpheight_1;

		// The center uses integer division before scaling. With x1=100, x2=301 and a frame 400
		// wide shown 800 wide, the center is (100+100)*2.0 = 400. The remaining arguments are
		// fixed for every frame.
		frame_collage.loadImages(view.getContext(),temp_collage,  (x_1 + (x_2-x_1)/2)* scaleX_1, (y_1 + (y_2-y_1)/2)* scaleY_1, 0.85f, 0.85f, 0);	

		frame_view.setImageBitmap(BitmapFactory.decodeResource(view.getResources(), adapter_frames.SHAPE_Id[frame_number]));	
		frame_collage.invalidate();
	}




	//method to adjust customView of eye

	public void cacluateRatio(float width,float height,float scaleX,float scaleY) {
		int density = this.getResources().getDisplayMetrics().densityDpi;

		// Fits the width:height ratio into scaleX or scaleY. Width 400 and height 200 with scaleX
		// 1000 gives WIDTH 1000 and HEIGHT 500. Width 200 and height 400 with scaleY 1000 gives
		// WIDTH 500 and HEIGHT 1000. A zero width with a positive height makes the float ratio
		// infinite, so WIDTH becomes 0 without any exception.
		if(width > height) {
			float ratio = width / height;
			HEIGHT = (int) (scaleX / ratio);
			WIDTH = (int) scaleX;
		}else if (width < height) {
			float ratio = height / width;
			WIDTH = (int) (scaleY / ratio);
			HEIGHT = (int) scaleY;
		}else {
			WIDTH = (int) scaleX;
			HEIGHT = WIDTH;
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
	
		case R.id.back:
			MainActivity mainActivity=(MainActivity) getActivity();
			mainActivity.onBackPressed();			
			break;

		// The first click applies idEyeArray[pos] to both eyes and reveals the footer, compare
		// button, opacity bar and image view. Later clicks capture the result and move on to
		// FragmentSave.
		case R.id.next:  
			if (firstShow)
			{
				EyeView.setEye(showImageview, temp_source,BitmapFactory.decodeResource(getResources(), idEyeArray[pos]),
						BitmapFactory.decodeResource(getResources(), idEyeArray[pos]), customView.DEFAULT_TRANSPARENCY,border,Defaultcolor,false,alpha);

				

				EyeView.setVisibility(View.INVISIBLE);  
				help.setVisibility(View.INVISIBLE);
				footer.setVisibility(View.VISIBLE);   
				ab_button.setVisibility(View.VISIBLE);
				ab_label.setVisibility(View.VISIBLE);
				opacitySeek.setVisibility(View.VISIBLE);
				showImageview.setVisibility(View.VISIBLE);
				EyeView.invalidate();
				firstShow = false;	
			}
			else 
			{
				// When the frame view is showing, the whole temp_parent drawing cache is captured,
				// so the frame and collage are included. It is copied before the cache is disabled
				// and released. Otherwise EyeView's composited bitmap is used.
				if (frame_view.getVisibility()==View.VISIBLE){
					temp_parent.setDrawingCacheEnabled(true);
					temp_parent.setDrawingCacheQuality(100);
					finalBitmap = Bitmap.createBitmap(temp_parent.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true));
					UserObject.setFinalBitmap(finalBitmap);
					temp_parent.setDrawingCacheEnabled(false);
				}
				else 
				{
					finalBitmap=EyeView.Original_bmp1;           			// bitmap which is final changed eyes bitmap
					UserObject.setFinalBitmap(finalBitmap);
				}
				
				// Replacing the content with FragmentSave on the back stack lets back return here,
				// where the cached view is reused.
				FragmentTransaction ft1 = getFragmentManager().beginTransaction();
				ft1.replace(R.id.content,new FragmentSave()).addToBackStack("tag");
				ft1.commit();		
			}
			break; 


		// Sets the eye-side code read by the size and hue listeners: 1 is left only, -1 is both, 2
		// is right only.
		case R.id.eye_only_left:  
			EyeView.setEyess(1);
			break;
		case R.id.eye_both:  
			EyeView.setEyess(-1);
			break;
		case R.id.eye_only_right:  
			EyeView.setEyess(2);
			break;
		// Intensity and hue both advance the flipper to the seek-bar child and show the mode list.
		// They differ only in which seek bar is made visible.
		case R.id.eye_intensity:  
			tool_flipper.showNext();
			intensitySeek.setVisibility(View.VISIBLE);
			hueSeek.setVisibility(View.INVISIBLE);
			mode_list.setVisibility(View.VISIBLE);
			break;

		case R.id.eye_hue:  
			tool_flipper.showNext();
			intensitySeek.setVisibility(View.INVISIBLE);
			mode_list.setVisibility(View.VISIBLE);
			hueSeek.setVisibility(View.VISIBLE);
			break;
			
		// Toggles the adjust panel. Opening it hides every other panel and the frame views, and
		// resets the flipper to child 0. Closing it steps the flipper back and hides both seek
		// bars.
		case R.id.adjust:				
			if(adjust_list.getVisibility()==View.INVISIBLE){
				mode_list.setVisibility(View.INVISIBLE);
				adjust_list.setVisibility(View.VISIBLE);
				filterList.setVisibility(View.INVISIBLE);
				frameList.setVisibility(View.INVISIBLE);
				showImageview.setVisibility(View.VISIBLE);
				frame_collage.setVisibility(View.INVISIBLE);
				frame_view.setVisibility(View.INVISIBLE); 
				filter_text.setVisibility(View.INVISIBLE);
				opacitySeek.setVisibility(View.VISIBLE);
				eyes_list_layout.setVisibility(View.INVISIBLE);
				eye_sub_categery.setVisibility(View.INVISIBLE);
				tool_flipper.setDisplayedChild(0);
				ab_button.setVisibility(View.VISIBLE);
				ab_label.setVisibility(View.VISIBLE);
			}else if((adjust_list.getVisibility()==View.VISIBLE) || (tool_flipper.getDisplayedChild()==1) ) {

				adjust_list.setVisibility(View.INVISIBLE);					
				tool_flipper.showPrevious();
				mode_list.setVisibility(View.INVISIBLE);
				intensitySeek.setVisibility(View.INVISIBLE);
				hueSeek.setVisibility(View.INVISIBLE);

			}
			break;
		// Opening the category list hides the other panels and resets the flipper. Closing it
		// hides both eye lists and the mode list together.
		case R.id.eyes:				
			if((eyes_list_layout.getVisibility()==View.INVISIBLE)) {		
				adjust_list.setVisibility(View.INVISIBLE);
				filterList.setVisibility(View.INVISIBLE);
				mode_list.setVisibility(View.INVISIBLE);
				frameList.setVisibility(View.INVISIBLE);
				showImageview.setVisibility(View.VISIBLE);
				frame_collage.setVisibility(View.INVISIBLE);
				frame_view.setVisibility(View.INVISIBLE); 
				filter_text.setVisibility(View.INVISIBLE);
				eyes_list.setVisibility(View.VISIBLE);
				eyes_list_layout.setVisibility(View.VISIBLE);
				tool_flipper.setDisplayedChild(0);
				opacitySeek.setVisibility(View.VISIBLE);
				ab_button.setVisibility(View.VISIBLE);
				ab_label.setVisibility(View.VISIBLE);
			}else if((eyes_list_layout.getVisibility()==View.VISIBLE) ||(eye_sub_categery.getVisibility()==View.VISIBLE)){
				eyes_list_layout.setVisibility(View.INVISIBLE);
				eye_sub_categery.setVisibility(View.INVISIBLE);// Eye sub catagary layout
				mode_list.setVisibility(View.INVISIBLE);
			}
			break;
		// Opening the filter list also shows filter_text, which the filter listener fills with the
		// chosen filter's name.
		case R.id.filter:			
			if((filterList.getVisibility()==View.INVISIBLE)) {
				filterList.setVisibility(View.VISIBLE);
				adjust_list.setVisibility(View.INVISIBLE);
				eyes_list_layout.setVisibility(View.INVISIBLE);
				frameList.setVisibility(View.INVISIBLE);
				showImageview.setVisibility(View.VISIBLE);
				frame_collage.setVisibility(View.INVISIBLE);
				frame_view.setVisibility(View.INVISIBLE); 
				filter_text.setVisibility(View.VISIBLE);
				opacitySeek.setVisibility(View.VISIBLE);
				mode_list.setVisibility(View.INVISIBLE);
				eye_sub_categery.setVisibility(View.INVISIBLE);
				tool_flipper.setDisplayedChild(0);
				ab_button.setVisibility(View.VISIBLE);
				ab_label.setVisibility(View.VISIBLE);
			}else{
				filterList.setVisibility(View.INVISIBLE);       	}
			break;

		// The current composited eyes are snapshotted into temp_collage before setFrame reads it.
		// The image view, opacity bar and compare button are hidden, and frame 8 is shown by
		// default.
		case R.id.frame:  
			if((frameList.getVisibility()==View.INVISIBLE)) {
				temp_collage = Bitmap.createBitmap(EyeView.Original_bmp1);
				showImageview.setVisibility(View.INVISIBLE);
				filterList.setVisibility(View.INVISIBLE);
				adjust_list.setVisibility(View.INVISIBLE);
				eyes_list.setVisibility(View.INVISIBLE);
				tool_flipper.setDisplayedChild(0);
				opacitySeek.setVisibility(View.INVISIBLE);
				filter_text.setVisibility(View.INVISIBLE);				
				frameList.setVisibility(View.VISIBLE);
				frame_collage.setVisibility(View.VISIBLE);
				frame_view.setVisibility(View.VISIBLE); 
				ab_button.setVisibility(View.INVISIBLE);
				ab_label.setVisibility(View.INVISIBLE);
				setFrame(8);
			}
			else {
				frameList.setVisibility(View.INVISIBLE);        		
			}	
			break;

		default:
			break;
		}
	}

	/**
	 * Closes the innermost open panel, in this order: sub-category list, category list, seek-bar
	 * child of the flipper (returning to the adjust list), adjust list, filter list. Only when
	 * none of them is open does it set MainActivity.superBack to true.
	 */
	public void clickOnBackPress() {
		// MENU FRAGMENTS
		if(eye_sub_categery.getVisibility()==View.VISIBLE) {
			eye_sub_categery.setVisibility(View.INVISIBLE);
			tool_flipper.showPrevious();
			mode_list.setVisibility(View.INVISIBLE);
		}
		else if(eyes_list_layout.getVisibility()==View.VISIBLE) {
			eyes_list_layout.setVisibility(View.INVISIBLE);
		} 
		// mode list
		else if (tool_flipper.getDisplayedChild()==1) {

			tool_flipper.showPrevious();
			intensitySeek.setVisibility(View.INVISIBLE);
			hueSeek.setVisibility(View.INVISIBLE);
			adjust_list.setVisibility(View.VISIBLE);
			mode_list.setVisibility(View.INVISIBLE);
		}
		else if(adjust_list.getVisibility()==View.VISIBLE) {
			adjust_list.setVisibility(View.INVISIBLE);
		} 

		else if(filterList.getVisibility()==View.VISIBLE) {
			filterList.setVisibility(View.INVISIBLE);		
		} 

		else {
			MainActivity.superBack=true;		
		}
	}
}
