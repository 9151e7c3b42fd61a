/*
 * Builds the home screen: a menu grid, shortcut buttons, and several horizontally scrolling
 * sections, each filled from its own GET request. onCreate caches the host MainV2Activity.
 * onViewCreated binds views through binding() and wires taps to mMainActivity.goToFragment,
 * sending login-gated entries to showLoginReminderDialog when mUser is null. It then starts
 * getSliders, getProducts, getTestimonies, getPosts and getVideos. All five loaders add their
 * request to mRequestQueue, which the first one creates. Their callbacks parse JSON into the lists
 * behind the adapters and attach each adapter only after data arrives. binding() and the mView
 * assignment must come before the loaders, which read views through those fields.
 */
package com.soldatix.affandi.application;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.soldatix.affandi.R;
import com.soldatix.affandi.application.article.ArticleDetailV2Fragment;
import com.soldatix.affandi.component.adapter.ArticleV2Adapter;
import com.soldatix.affandi.component.adapter.HomeMenuV2Adapter;
import com.soldatix.affandi.component.adapter.ProductV2Adapter;
import com.soldatix.affandi.component.adapter.TestimonyV2Adapter;
import com.soldatix.affandi.component.model.ArticleModel;
import com.soldatix.affandi.component.model.ProductModel;
import com.soldatix.affandi.component.model.TestimonyModel;
import com.soldatix.affandi.helper.Config;
import com.soldatix.affandi.helper.LoginAwareFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xdroid.toaster.Toaster;

/**
 * Inherits mUser and mFlagForceLogout from LoginAwareFragment; mUser being null is what the tap
 * handlers here treat as "not logged in".
 */
public class HomeV2Fragment extends LoginAwareFragment {
	
	private final String CLASS_TAG = "[HomeV2Fragment] ";
	/**
	 * Filled in onAttach, which the fragment lifecycle runs before onCreate. It is therefore ready
	 * for the adapters, toasts and Volley queue built later in onViewCreated.
	 */
	private Context mLocalContext;
	
	private RecyclerView         rvMenu;
	private HomeMenuV2Adapter    mMenuAdapter;
	
	private ImageView            ivArrowButton;
	private TextView             tvWithArrowBottom;
	
	/**
	 * True while the menu adapter is in its set3Row state; both toggle handlers switch the adapter
	 * first and then flip this flag.
	 */
	private boolean              isSatuBaris = true;
    
    /**
     * Starts null; getSliders creates it because it is the first loader called, and the other four
     * reuse it.
     */
    private RequestQueue mRequestQueue;
    
    private ProductV2Adapter     mAdapterProduct;
    private RecyclerView         rvProduct;
    /**
     * Passed to ProductV2Adapter as its backing list, so the response handler clears and refills
     * this same instance rather than replacing it.
     */
    private ArrayList<ProductModel> mModels = new ArrayList<>();
	
	private RecyclerView         rvTestimony;
	private TestimonyV2Adapter        mAdapterTestimony;
	/**
	 * Backing list shared with TestimonyV2Adapter and read by index in its prev/next callbacks.
	 */
	private ArrayList<TestimonyModel> mListTestimony = new ArrayList<>();
	
	private RecyclerView         rvPost;
	private ArticleV2Adapter          mAdapterPost;
	/**
	 * Backing list shared with ArticleV2Adapter; refilled in place by the getPosts response
	 * handler.
	 */
	private ArrayList<ArticleModel> mListPost = new ArrayList<>();
	
	/**
	 * Root of the inflated layout, kept so getProducts can look up its RecyclerView and arrow
	 * buttons after binding() has run.
	 */
	private View mView;

	/**
	 * Plays whichever video link was chosen last; getVideos configures it and setVideoUrl loads
	 * into it.
	 */
	private WebView mWebViewVideo;

	private LinearLayout      divVideosContainer;
	private TextView          selectedTvRowVideo;
	/**
	 * Base ids that getVideos offsets by the server's video id to give each inflated row a
	 * distinct id. For example, a video with id 7 gets a row id of R.id.listRowVideo + 7 and a
	 * title id of R.id.tvVideoTitle + 7.
	 */
	private int               baseTvRowVideoId = R.id.tvVideoTitle;
	private int               baseRowViewId = R.id.listRowVideo;

	/**
	 * Looked up in the activity's layout, not this fragment's view, and kept hidden until the
	 * banner response succeeds.
	 */
	private SliderLayout sliderInfo;

	/**
	 * The builder and the dialog it shows; the dialog's close and login handlers call dismiss on
	 * mShowReminderDialog, so show() must have assigned it first.
	 */
	private AlertDialog.Builder mReminderDialog;
	private AlertDialog mShowReminderDialog;
	
	private MainV2Activity mMainActivity;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Set before super.onCreate, so the inherited flag already reads false when
		// LoginAwareFragment's own onCreate runs.
		mFlagForceLogout = false;
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException unless the host is MainV2Activity; every later
		// navigation and toolbar call depends on it.
		mMainActivity = (MainV2Activity) getActivity();
	}

	@Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Runs on each view creation, so returning to this screen puts the activity back into
		// portrait.
		mMainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View itemView = inflater.inflate(R.layout.fragment_home_v2, container, false);
        return itemView;
    }
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mLocalContext = context;
	}
	
	@Override
	public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// binding() runs first, because the menu setup and the loaders below dereference the
		// fields it fills.
		binding(view);
		mView = view;
		// Home shows both the bottom navigation and the toolbar; other screens may have hidden
		// them.
		mMainActivity.setBottomNavigationVisibility(true);
		mMainActivity.setToolbarVisibility(true);
		((TextView) view.findViewById(R.id.tvTestOrderHistory)).setVisibility(View.GONE);
		
		// set version info
		((TextView) view.findViewById(R.id.tvAppVersion)).setText("Version 2.4.2 ");
		
		// The menu key from the adapter is passed straight to goToFragment. Items flagged
		// needLogin open only when mUser is set; otherwise the login reminder is shown.
		mMenuAdapter = new HomeMenuV2Adapter(mLocalContext, new HomeMenuV2Adapter.HomeListener() {
			@Override
			public void onClick(String menu, int position, boolean needLogin) {
				if (needLogin) {
					if (mUser != null) {
						mMainActivity.goToFragment(menu, null);
					} else {
						showLoginReminderDialog();
					}
				} else {
					mMainActivity.goToFragment(menu, null);
				}
			}
		});
		
		// Puts the adapter into its set3Row state to match isSatuBaris being true.
		mMenuAdapter.set3Row();

		// With nested scrolling off and no fixed size, the grid grows to fit its items and scrolls
		// with the surrounding page.
		rvMenu.setNestedScrollingEnabled(false);
		rvMenu.setHasFixedSize(false);
		// Three columns per row.
		rvMenu.setLayoutManager(new GridLayoutManager(mLocalContext,3));
		rvMenu.setAdapter(mMenuAdapter);
		
		tvWithArrowBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ivArrowButton.performClick();
			}
		});
		// A lambda, so `this` inside it is the fragment itself, which the recovery branch detaches
		// and reattaches.
		ivArrowButton.setOnClickListener((v) -> {
			try {
				// Centres the pivot so setRotation spins the arrow in place; 180 degrees points it
				// the opposite way while expanded.
				ivArrowButton.setPivotX(ivArrowButton.getWidth() / 2);
				ivArrowButton.setPivotY(ivArrowButton.getHeight() / 2);

				// Switches the adapter and updates the arrow and label, then flips the flag once
				// at the end, so two taps return to the starting state.
				if (isSatuBaris) {
					mMenuAdapter.unset3Row();
					ivArrowButton.setRotation(180);
					tvWithArrowBottom.setText("Sembunyikan");
				} else {
					mMenuAdapter.set3Row();
					ivArrowButton.setRotation(0);
					tvWithArrowBottom.setText("Tampilkan Semua");
				}

				isSatuBaris = !isSatuBaris;
			} catch (IndexOutOfBoundsException ex) {
				// If the adapter switch throws IndexOutOfBoundsException, commitNow detaches and
				// then reattaches this fragment synchronously. That tears down and rebuilds its
				// view and runs onViewCreated again from scratch.
				mMainActivity.getSupportFragmentManager()
						.beginTransaction()
						.detach(this)
						.commitNow();
				mMainActivity.getSupportFragmentManager()
						.beginTransaction()
						.attach(this)
						.commitNow();
			}
		});
		// Tapping the label runs the same expand/collapse toggle as the arrow, without the arrow's
		// pivot setup or exception recovery.
		tvWithArrowBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isSatuBaris) {
					mMenuAdapter.unset3Row();
					ivArrowButton.setRotation(180);
					tvWithArrowBottom.setText("Sembunyikan");
				} else {
					mMenuAdapter.set3Row();
					ivArrowButton.setRotation(0);
					tvWithArrowBottom.setText("Tampilkan Semua");
				}

				isSatuBaris = !isSatuBaris;
			}
		});
		// Runs the arrow handler once at start-up. isSatuBaris is set true here (a view made again
		// from the back stack finds it false), so the menu ends up expanded and the flag becomes
		// false. Both toggle controls are then hidden, so the user cannot collapse it again.
		isSatuBaris = true;
		ivArrowButton.performClick();
		tvWithArrowBottom.setVisibility(View.INVISIBLE);
		ivArrowButton.setVisibility(View.GONE);
		
		// The four shortcut buttons below navigate by a fixed key with no login check.
		LinearLayout divNews = view.findViewById(R.id.divBtnNews);
		divNews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mMainActivity.goToFragment("ARTICLES", null);
			}
		});
		LinearLayout divSolutions = view.findViewById(R.id.divBtnSolutions);
		divSolutions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mMainActivity.goToFragment("SERVICES", null);
			}
		});
		LinearLayout divProducts = view.findViewById(R.id.divBtnProducts);
		divProducts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mMainActivity.goToFragment("PRODUCTS", null);
			}
		});
		LinearLayout divTestimonials = view.findViewById(R.id.divBtnTestimony);
		divTestimonials.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mMainActivity.goToFragment("TESTIMONIAL", null);
			}
		});
		LinearLayout divVideos = view.findViewById(R.id.divBtnVideos);
		divVideos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// Setting the package aims the intent at the YouTube app. If that app is
					// absent, startActivity throws ActivityNotFoundException and the catch retries
					// with an unrestricted ACTION_VIEW on the same link.
					Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
					youtubeIntent.setPackage("com.google.android.youtube");
					youtubeIntent.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000000"));
					startActivity(youtubeIntent);
				} catch (ActivityNotFoundException anfe) {
					// no YouTube app, open in any viewer
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000000"));
					startActivity(intent);
				}
			}
		});

		// The three consultation entries require a logged-in user; without one they open the login
		// reminder instead.
		LinearLayout videoConsultation = view.findViewById(R.id.divVideoConsultation);
		videoConsultation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mUser != null) {
					mMainActivity.goToFragment("VIDEO_CONSULTATION", null);
				} else {
					showLoginReminderDialog();
				}
			}
		});
		LinearLayout chatConsultationButton = view.findViewById(R.id.divChatConsultation);
		chatConsultationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mUser != null) {
					mMainActivity.goToFragment("CHAT_CONSULTATION", null);
				} else {
					showLoginReminderDialog();
				}
			}
		});
		LinearLayout photoConsultation = view.findViewById(R.id.divPhotoConsultation);
		photoConsultation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mUser != null) {
					mMainActivity.goToFragment("PHOTO_CONSULTATION", null);
				} else {
					showLoginReminderDialog();
				}
			}
		});
		
		// Hidden here so a previous banner set is not shown while the new request is pending;
		// getSliders makes it visible again on success.
		sliderInfo = (SliderLayout) mMainActivity.findViewById(R.id.sliderInfo);
		sliderInfo.setVisibility(View.GONE);
		// The five requests run in parallel on the shared queue, and their responses may arrive in
		// any order; each touches only its own section.
		getSliders();
		getProducts();
		getTestimonies();
        getPosts();
        getVideos();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mMainActivity != null) {
			// Highlights the home tab on every resume, including when returning from the back
			// stack; the null check covers a resume without a cached activity.
			mMainActivity.setSelectedItem("HOME");
		}
	}
	
	private void binding(View view) {
		rvMenu               = (RecyclerView) view.findViewById(R.id.rvMenu);
		ivArrowButton        = (ImageView)    view.findViewById(R.id.ivArrowBottom);
		tvWithArrowBottom    = (TextView)     view.findViewById(R.id.tvWithArrowBottom);
		rvTestimony          = (RecyclerView) view.findViewById(R.id.rvTestimony);
		rvPost               = (RecyclerView) view.findViewById(R.id.rvPost);

		divVideosContainer   = (LinearLayout) view.findViewById(R.id.divVideosContainer);
		// Empties the container so it holds only the rows that getVideos adds.
		divVideosContainer.removeAllViews();

		mWebViewVideo        = (WebView)      view.findViewById(R.id.wvVideo);
	}
    
    /**
     * Creates the product adapter over mModels, configures the horizontal list, then queues the
     * request. The adapter is attached and the arrow buttons wired only when a non-empty array
     * comes back.
     */
    private void getProducts() {
        mAdapterProduct = new ProductV2Adapter(mLocalContext, mModels, new ProductV2Adapter.Listener() {
            @Override
            public void onClick(ProductModel model) {
                Bundle bundle = new Bundle();
                bundle.putString("PRODUCT_ID", ""+model.getId());
                // The product id travels as a string under PRODUCT_ID; for example, id 12 becomes
                // "12".
                mMainActivity.goToFragment("PRODUCT_DETAIL", bundle);
            }
        });
       
        rvProduct = mView.findViewById(R.id.rvProduct);
		// Held in a final local so the arrow handlers below can query which items are fully
		// visible.
		final LinearLayoutManager layoutManager = new LinearLayoutManager(mLocalContext, LinearLayoutManager.HORIZONTAL, false);
		rvProduct.setLayoutManager(layoutManager);

		rvProduct.setHasFixedSize(false);
        
        rvProduct.setNestedScrollingEnabled(false);
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty body is silently ignored, leaving the list unattached.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        int pos = 0;
                        // Expects a bare JSON array, unlike the testimony and video endpoints,
                        // which wrap their data in a STATUS/MESSAGE/PAYLOAD object.
                        JSONArray array = new JSONArray(response);
                        if (array.length() > 0) {
                        	// Clearing happens only when the array has items, so an empty reply
                        	// keeps any earlier products in the list.
                        	if (mModels != null) {
								mModels.clear();
							}
                            while(pos < array.length()) {
                                JSONObject item = array.optJSONObject(pos);

	                                ProductModel dm = new ProductModel();
	                                // org.json's optInt returns 0 and optString returns "" for
	                                // missing keys, so absent fields become zeros and empty
	                                // strings rather than errors.
	                                dm.setId(item.optInt("id"));
	                                dm.setTitle(item.optString("title"));
	                                dm.setName(item.optString("name"));
	                                dm.setImageThumbnail(item.optString("image_thumbnail"));
	                                dm.setIsOTC(item.optInt("is_otc"));
	                                dm.setIsRecommended(item.optInt("is_recommended"));
	                                dm.setIsHighlighted(item.optInt("is_highlighted"));
	                                dm.setImage(item.optString("image"));
	                                dm.setPrices1Size(item.optString("prices1size"));
	                                dm.setPrices1Netto(item.optString("prices1netto"));
	                                dm.setPrices1Price(item.optString("prices1price"));
	                                dm.setPrices2Size(item.optString("prices2size"));
	                                dm.setPrices2Netto(item.optString("prices2netto"));
	                                dm.setPrices2Price(item.optString("prices2price"));
	                                mModels.add(dm);
                                pos++;
                            }
                            
                            // Attached after the list is filled, so the first layout already has
                            // every product.
                            rvProduct.setAdapter(mAdapterProduct);

	                        final ImageView imgPrevProduct = mView.findViewById(R.id.imgPrevProduct);
	                        final ImageView imgNextProduct = mView.findViewById(R.id.imgNextProduct);

                            // Starts invisible because the list opens at item 0, where there is
                            // nothing to go back to.
                            imgPrevProduct.setVisibility(View.INVISIBLE);

                            imgPrevProduct.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Scrolls back one item from the first fully visible one. For
                                    // example, if item 3 is first, it scrolls to 2 and shows the
                                    // next arrow; if the target is 0, it hides the previous arrow
                                    // instead.
                                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                                        int position = layoutManager.findFirstCompletelyVisibleItemPosition() - 1;
                                        layoutManager.smoothScrollToPosition(rvProduct, new RecyclerView.State(), position);
										if (position > 0) {
											imgNextProduct.setVisibility(View.VISIBLE);
										} else {
											imgPrevProduct.setVisibility(View.INVISIBLE);
										}
                                    }

                                }
                            });

                            imgNextProduct.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Scrolls forward one past the last fully visible item. With
                                    // 10 products and item 4 last visible, it goes to 5 and shows
                                    // the previous arrow. With item 8 last visible, the target 9
                                    // is the final index, so the next arrow is hidden.
                                    if (layoutManager.findLastCompletelyVisibleItemPosition() < mAdapterProduct.getItemCount() - 1) {
                                        int position = layoutManager.findLastCompletelyVisibleItemPosition() + 1;
                                        layoutManager.smoothScrollToPosition(rvProduct, new RecyclerView.State(), position);
										if (position < mAdapterProduct.getItemCount() -1) {
											imgPrevProduct.setVisibility(View.VISIBLE);
										} else {
											imgNextProduct.setVisibility(View.INVISIBLE);
										}
                                    }
                                }
                            });

                        } else {
                        	// Shown only for a valid but empty array; a malformed body is
                        	// swallowed by the catch below.
                        	Toast.makeText(mLocalContext, "Tidak ada data produk", Toast.LENGTH_SHORT).show();
						}
                    } catch (JSONException ex) {
                    }
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley's NoConnectionError is a subclass of NetworkError, so it is tested first
                // to get the combined timeout/no-connection message. VolleyError types not listed
                // here produce no toast.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(mLocalContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(mLocalContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mLocalContext, "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(mLocalContext, "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(mLocalContext, "ParseError", Toast.LENGTH_LONG).show();
                }
            }
        };
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.clinic.example/api/v2/clinic/products/featured/recommended",
                responseListener, errorListener) {
        };
        // 20-second timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy( 20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Whichever loader runs first creates the queue; later ones reuse it.
        if (mRequestQueue == null) {
            //build request queue, jika belum
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }
        mRequestQueue.add(stringRequest);
    }
	
	/**
	 * Same pattern as the products section, but the server reply is a STATUS/MESSAGE/PAYLOAD
	 * envelope. Paging is driven by the adapter's own prev/next callbacks instead of separate
	 * arrow views.
	 */
	private void getTestimonies() {
		mAdapterTestimony = new TestimonyV2Adapter(mLocalContext, mListTestimony, new TestimonyV2Adapter.CustomItemClickListener() {
			@Override
			public void onClick(final TestimonyModel model, int position) {
			}

			@Override
			public void onNextClick(final TestimonyModel currentModel, final int currentPosition) {

				// Posted to the RecyclerView's queue, so the scroll runs after the current click
				// and layout work finishes.
				rvTestimony.post(new Runnable() {
					@Override
					public void run() {
						// Guards the last index. With 5 testimonies and current position 4, 5 <= 4
						// is false, so nothing scrolls.
						if (currentPosition + 1 <= mAdapterTestimony.getItemCount()-1) {
							rvTestimony.smoothScrollToPosition(currentPosition + 1);
							TestimonyModel model = mListTestimony.get(currentPosition + 1);
						}

					}
				});
			}

			@Override
			public void onPrevClick(final TestimonyModel currentModel, final int currentPosition) {

				rvTestimony.post(new Runnable() {
					@Override
					public void run() {
						// Stops at index 0; from position 0 the previous tap does nothing.
						if (currentPosition - 1 >= 0) {
							rvTestimony.smoothScrollToPosition(currentPosition - 1);
							TestimonyModel model = mListTestimony.get(currentPosition - 1);
						}

					}
				});
			}
		});

		// Item changes are not expected to resize the list itself, so RecyclerView can skip
		// re-measuring it.
		rvTestimony.setHasFixedSize(true);

		LinearLayoutManager layoutManagerTestimony = new LinearLayoutManager(mLocalContext, LinearLayoutManager.HORIZONTAL, false);
		rvTestimony.setLayoutManager(layoutManagerTestimony);

		// Created now but attached in the response handler, once the adapter has items; a
		// PagerSnapHelper settles the list on one testimony per swipe.
		final SnapHelper snapHelperTestimony = new PagerSnapHelper();
		rvTestimony.setLayoutManager(layoutManagerTestimony);

		rvTestimony.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		Response.Listener<String> responseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					String status = jsonObject.optString("STATUS");
					String message = jsonObject.optString("MESSAGE");

					// The status compare ignores case, so "success" also passes. Any other value
					// shows the server's MESSAGE and leaves the list untouched.
					if (status.equalsIgnoreCase("SUCCESS")) {
						JSONArray workingArray = jsonObject.optJSONArray("PAYLOAD");
						if (mListTestimony != null) {
							mListTestimony.clear();
						}

						int length = workingArray.length();
						for (int i = 0; i < length; i ++) {
							JSONObject item = workingArray.optJSONObject(i);

							TestimonyModel dm = new TestimonyModel();
							dm.setId(item.optInt("id"));
							dm.setName(item.optString("name"));
							dm.setEmail(item.optString("email"));
							dm.setProfession(item.optString("profession"));
							dm.setMessage(item.optString("message"));
							dm.setIs_approved(item.optInt("is_approved"));
							dm.setIs_featured(item.optInt("is_featured"));
							dm.setPhoto(item.optString("photo"));
							dm.setCreated_at(item.optString("created_at"));
							dm.setUpdated_at(item.optString("updated_at"));
							mListTestimony.add(dm);
						}

						// The adapter and snap helper are attached together after the list is
						// rebuilt.
						rvTestimony.setAdapter(mAdapterTestimony);
						snapHelperTestimony.attachToRecyclerView(rvTestimony);
					} else {
						Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException ex) {
					// A body that is not valid JSON, or that fails to parse as an object, lands
					// here with a generic toast.
					Toaster.toast("Respon tidak sesuai");
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
                // Every Volley error gets the same generic network/server message here, unlike the
                // typed messages used by the products and posts loaders.
                Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
			}
		};
		StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.clinic.example/api/v2/clinic/testimonies",
				responseListener, errorListener);
		// Waits up to 30 s. This request goes to the shared mRequestQueue.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy( 30000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mLocalContext);
		}
		mRequestQueue.add(stringRequest);

	}
    
    /**
     * Mirrors getProducts: it expects a bare JSON array, rebuilds mListPost in place, and then
     * attaches the adapter plus a PagerSnapHelper.
     */
    private void getPosts() {

        mAdapterPost = new ArticleV2Adapter(mLocalContext, mListPost, new ArticleV2Adapter.CustomItemClickListener() {
            @Override
            public void onClick(ArticleModel model, int position) {
            }

			@Override
			public void onNextClick(final ArticleModel currentModel, final int currentPosition) {
				rvPost.post(new Runnable() {
					@Override
					public void run() {
						// Upper bound check. With 4 posts, position 3 has no next and the tap is
						// ignored.
						if (currentPosition + 1 <= mAdapterPost.getItemCount()-1) {
							rvPost.smoothScrollToPosition(currentPosition + 1);
							ArticleModel model = mListPost.get(currentPosition + 1);
						}
					}
				});
			}

			@Override
			public void onPrevClick(final ArticleModel currentModel, final int currentPosition) {
				rvPost.post(new Runnable() {
					@Override
					public void run() {
						if (currentPosition - 1 >= 0) {
							rvPost.smoothScrollToPosition(currentPosition - 1);
							ArticleModel model = mListPost.get(currentPosition - 1);
						}
					}
				});
			}
		});

        rvPost.setHasFixedSize(true);

		LinearLayoutManager layoutManagerPost = new LinearLayoutManager(mLocalContext, LinearLayoutManager.HORIZONTAL, false);
		rvPost.setLayoutManager(layoutManagerPost);

		final SnapHelper snapHelperPost = new PagerSnapHelper();
		rvPost.setLayoutManager(layoutManagerPost);

		rvPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		Response.Listener<String> responseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray array = new JSONArray(response);
                        if (array.length() > 0) {
                            int pos = 0;
                            if (mListPost != null) {
                            	mListPost.clear();
							}
                            while(pos < array.length()) {
                                JSONObject obj = array.optJSONObject(pos);

                                ArticleModel dml = new ArticleModel();
                                dml.setId(obj.optInt("id"));
                                dml.setName(obj.optString("name"));
                                dml.setTitle(obj.optString("title"));
                                dml.setImage(obj.optString("image"));
                                dml.setContent(obj.optString("content"));
                                dml.setUpdatedAt(obj.optString("updated_at"));
                                dml.setUpdatedAtDisplay(obj.optString("updated_at_display"));
                                mListPost.add(dml);

                                pos++;
                            }
                            rvPost.setAdapter(mAdapterPost);
                            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if
                            // the RecyclerView already has an OnFlingListener. Clearing it first
                            // lets attachment succeed even if a snap helper was attached earlier.
                            rvPost.setOnFlingListener(null);
                            snapHelperPost.attachToRecyclerView(rvPost);
                        } else {
                            // Only an empty array reaches this; an empty body skips the handler
                            // entirely.
                            Toast.makeText(mLocalContext, "Tidak ada data", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException ex) {
                    }
                }
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(mLocalContext, "TimeoutError || NoConnectionError", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(mLocalContext, "AuthFailureError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(mLocalContext, "ServerError", Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(mLocalContext, "NetworkError", Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(mLocalContext, "ParseError", Toast.LENGTH_LONG).show();
                }
			}
		};

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.clinic.example/api/v2/clinic/posts/latest",
                responseListener, errorListener) {
        };
        // 20-second timeout, matching the products and banners requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy( 20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mLocalContext);
        }
        mRequestQueue.add(stringRequest);
    }

    /**
     * Prepares the WebView, then requests the video list. The response adds one tappable row per
     * video to divVideosContainer and loads the first video's link into the WebView.
     */
    private void getVideos() {
    	// list of video and it's id

		mWebViewVideo.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		final WebSettings webSettings = mWebViewVideo.getSettings();
		// JavaScript is enabled for the loaded pages. Overview mode and a wide viewport make a
		// page laid out for a wider screen scale down to fit.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		Response.Listener<String> responseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);

					String status = jsonObject.optString("STATUS");
					String message = jsonObject.optString("MESSAGE");

					if (status.equalsIgnoreCase("SUCCESS")) {
						JSONArray workingArray = jsonObject.optJSONArray("PAYLOAD");
                        int length = workingArray.length();
						for (int i = 0; i < length; i ++) {

							// The inflater is fetched from the host activity inside the loop; it
							// is the same system service on each pass.
							LayoutInflater inflater = (LayoutInflater)mMainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							final JSONObject videoObject = workingArray.optJSONObject(i);
							// Defaults to 0 when the id is missing, in which case the row keeps
							// the base ids unchanged.
							int videoId = videoObject.optInt("id");

							View rowView = inflater.inflate(R.layout.list_row_video, null);
							// For example, video id 3 yields row id R.id.listRowVideo + 3, so rows
							// for different videos do not share an id.
							rowView.setId(baseRowViewId + videoId);

							// The title must be found under its layout id before setId renames it;
							// after the rename, the base id no longer matches.
							TextView tvVideoTitle = (TextView) rowView.findViewById(baseTvRowVideoId);
							tvVideoTitle.setId(baseTvRowVideoId + videoId);
							tvVideoTitle.setText(videoObject.optString("title"));

							// Only the first entry is auto-loaded, so the player opens on the
							// first video in payload order.
							if (i == 0) {
								setVideoUrl(videoObject.optString("link"));
							}

							// Rows are appended in payload order under whatever binding() left in
							// the container.
							divVideosContainer.addView(rowView);

							// videoObject is a final per-iteration local, so each row's click
							// loads its own link.
							rowView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									setVideoUrl(videoObject.optString("link"));
								}
							});
						}
					} else {
						Toast.makeText(mLocalContext, message, Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException ex) {
					Toaster.toast("Respon tidak sesuai");
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
                Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
			}
		};
		StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.clinic.example/api/v2/clinic/videos",
				responseListener, errorListener);
		stringRequest.setRetryPolicy(new DefaultRetryPolicy( 30000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// Also uses the shared queue, with a 30 s timeout.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mLocalContext);
		}
		mRequestQueue.add(stringRequest);
    }

	/**
	 * Loads the URL into the shared WebView, replacing whatever video was playing.
	 */
	private void setVideoUrl(String url) {
		mWebViewVideo.loadUrl(url);
	}

	/**
	 * Fetches the banners and, on success, rebuilds the image slider. Each slide either opens an
	 * article inside the app or an external promo link, depending on its article_id.
	 */
	private void getSliders() {
		Response.Listener<String> responseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (!TextUtils.isEmpty(response)) {
					try {
						JSONObject jsonObject = new JSONObject(response);
						// getString throws JSONException when STATUS is absent; that is caught
						// below, and only a stack trace is printed.
						if (jsonObject.getString("STATUS").trim().equalsIgnoreCase("SUCCESS")) {
							String message = jsonObject.optString("MESSAGE");

							// Three parallel maps keyed by banner title. Two banners with the same
							// title collapse into one slide, and the later entry wins. HashMap
							// iteration order also means slides need not follow the payload order.
							HashMap<String, String> url_maps = new HashMap<>();
							final HashMap<String, Integer> url_maps_article_id  = new HashMap<>();
							final HashMap<String, String>  url_maps_promo_link = new HashMap<>();

							JSONArray banners = jsonObject.optJSONArray("PAYLOAD");
							if (banners != null) {
								for(int i = 0; i < banners.length(); i++) {
									JSONObject obj = banners.optJSONObject(i);
									url_maps.put(obj.optString("title"), Config.resolveImageUrl(obj.optString("image")));
									// optInt yields 0 when article_id is missing; a non-positive
									// id routes taps to the promo branch.
									url_maps_article_id.put(obj.optString("title"), obj.optInt("article_id"));
									url_maps_promo_link.put(obj.optString("title"), obj.optString("link"));
								}

								// Removes existing slides first, so a repeated load does not stack
								// duplicates.
								sliderInfo.removeAllSliders();
								for (final String name : url_maps.keySet()) {
									TextSliderView textSliderView = new TextSliderView(mLocalContext);

									textSliderView
											.description(name)
											.image(url_maps.get(name))
											.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
												@Override
												public void onSliderClick(BaseSliderView slider) {
													// banner linked to an article
													if (url_maps_article_id.get(name) > 0) {
														Bundle bundle = new Bundle();
														bundle.putInt("id", url_maps_article_id.get(name));
														bundle.putString("title", name);
														bundle.putString("image", url_maps.get(name));
														bundle.putString("name", "");
														bundle.putString("content", "");

														// Replaces the frameContainer content and adds the
														// transaction to the back stack, so the back key
														// returns to this home screen.
														FragmentTransaction fragmentTransaction = mMainActivity.getSupportFragmentManager().beginTransaction();
														Fragment fragment = new ArticleDetailV2Fragment();
														fragment.setArguments(bundle);
														fragmentTransaction.replace(R.id.frameContainer, fragment);
														fragmentTransaction.addToBackStack(null);
														fragmentTransaction.commit();
													} else {
														// on external promo
														if (!url_maps_promo_link.get(name).equalsIgnoreCase("")) {
															try {
																Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_maps_promo_link.get(name)));
																startActivity(browserIntent);
															} catch (ActivityNotFoundException anf) {
																// Shown when no installed app can handle the link,
																// instead of letting the exception escape.
																Toast.makeText(getActivity(), "Tidak ada aplikasi terpasang pada perangkat Anda untuk membuka link promo.", Toast.LENGTH_LONG).show();
															}
														}
													}
												}
											})
											.setScaleType(BaseSliderView.ScaleType.CenterCrop);

									// add your extra information
									textSliderView.bundle(new Bundle());
									// Stores the banner title under "extra" in the slide's own
									// bundle.
									textSliderView.getBundle().putString("extra", name);

									sliderInfo.addSlider(textSliderView);
								}

								sliderInfo.setPresetTransformer(SliderLayout.Transformer.Accordion);
								sliderInfo.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
								sliderInfo.setCustomAnimation(new DescriptionAnimation());
								// Each slide stays 6000 ms, that is 6 seconds, before the
								// accordion transition.
								sliderInfo.setDuration(6000);

								sliderInfo.setVisibility(View.VISIBLE);
							}
						} else {
							// On a non-success status, the server MESSAGE is shown. If PAYLOAD
							// carries API_ACTION LOGOUT, Config.forceLogout is called with the
							// context.
							Toast.makeText(mLocalContext, jsonObject.getString("MESSAGE"), Toast.LENGTH_LONG).show();
							JSONObject payload = jsonObject.optJSONObject("PAYLOAD");
							if (payload != null && payload.optString("API_ACTION").equalsIgnoreCase("LOGOUT")) {
								Config.forceLogout(mLocalContext);
							}
							// The slider stays hidden after a failed status, and also when the
							// body is empty (below).
							sliderInfo.setVisibility(View.GONE);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					sliderInfo.setVisibility(View.GONE);
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(mLocalContext, "Mohon maaf, terjadi kendala pada jaringan/server.", Toast.LENGTH_SHORT).show();
			}
		};

		StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.clinic.example/api/v2/clinic/banners",
				responseListener, errorListener) {
		};
		// 20-second timeout; this request is usually the one that creates mRequestQueue.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy( 20000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mLocalContext);
		}
		mRequestQueue.add(stringRequest);
	}

    private void setActiveItem(View rowView, int id) {

		selectedTvRowVideo.setTextColor(R.color.colorBlack);

		// reset the title of the first row to black
		int idView = divVideosContainer.getChildAt(0).getId();
		View rowViewFirst  = divVideosContainer.findViewById(idView);
		TextView tvTitle = rowViewFirst.findViewById(baseTvRowVideoId + id);
		tvTitle.setTextColor(R.color.colorBlack);

		TextView tvVideoTitle = (TextView) rowView.findViewById(id);
		tvVideoTitle.setTextColor(R.color.colorPrimaryDark);

		selectedTvRowVideo = tvVideoTitle;
	}
    
    /**
     * Applies margins only when the view's layout params support them; otherwise the call does
     * nothing. requestLayout makes the new margins take effect on the next layout pass.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
	    if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
	        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
	        p.setMargins(l, t, r, b);
	        v.requestLayout();
	    }
	}

	/**
	 * Builds a fresh dialog on each call from the reminder layout. Its close button dismisses it,
	 * and its login button dismisses it and starts LoginV2Activity.
	 */
	private void showLoginReminderDialog() {
		View view = LayoutInflater.from(mLocalContext).inflate(R.layout.dialog_reminder_login, null);
		mReminderDialog = new AlertDialog.Builder(mLocalContext);

		LinearLayout divClose = view.findViewById(R.id.divClose);
		divClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mShowReminderDialog.dismiss();
			}
		});

		TextView tvInfo = view.findViewById(R.id.tvInfo);
		// Html.fromHtml turns the <b> tags into bold styling in the TextView.
		tvInfo.setText(Html.fromHtml("Silahkan <b>LOGIN</b> dahulu untuk mengakses fitur ini."));

		LinearLayout divLogin = view.findViewById(R.id.divLogin);
		divLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mShowReminderDialog.dismiss();

				// Started from the fragment, so the login screen opens on top of the current
				// activity rather than replacing it.
				startActivity(new Intent(mLocalContext, LoginV2Activity.class));
			}
		});

		mReminderDialog.setView(view);
		// show() both displays the dialog and returns it; storing the result here is what makes
		// the dismiss calls above work.
		mShowReminderDialog = mReminderDialog.show();
	}
}
