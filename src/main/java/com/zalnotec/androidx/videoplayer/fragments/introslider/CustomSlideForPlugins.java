/*
 * An intro-slider page that lists plugins read from the app database and lets the user install or
 * uninstall each one through callbacks from the host. onCreateView stores the context, wires the
 * views, then starts a background load; when the load finishes, setupAdapter builds the list from
 * the loaded models. A tap on a row checks whether that package is installed and calls either the
 * uninstall listener or the install listener, with a type code chosen from which URLs the item
 * has. Only the three-argument constructor sets the listeners; the no-argument constructor leaves
 * them null.
 */
package com.zalnotec.androidx.videoplayer.fragments.introslider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.introScreen.SlideFragment;
import com.zalnotec.androidx.videoplayer.introScreen.parallax.ParallaxLinearLayout;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.List;

import nullness.Nullable2;

import app.helper.CommonMethods;

import adapters.PluginsAdapter;

public class CustomSlideForPlugins extends SlideFragment {
    public static final String  TAG = "CustomSlideForPlugins";

    public ImageView nextButton;
    public LinearLayoutManager layoutManager;
    public PluginsAdapter adapter;
    /**
     * Starts empty so the field is never null before the load ends; the background query then
     * replaces the whole list, and the adapter built afterwards reads the new list.
     */
    public List<PluginsModel> pluginsModels = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Set once in onCreateView and then used by the adapter, the package checks and the toast.
     */
    public Context savedContext;
    public ParallaxLinearLayout parallaxLayout;

    public NextClickListener nextClickListener;
    public InstallRequestListener installRequestListener;
    public UninstallRequestListener uninstallRequestListener;

    public CustomSlideForPlugins() {
    }

    /**
     * Any listener may be null here; the next and uninstall callbacks are null-checked before each
     * call.
     */
    public CustomSlideForPlugins(NextClickListener adapterInterface,
                                 InstallRequestListener reqesttoopenappinstallpkg,
                                 UninstallRequestListener reqesttoUninstallpkg) {
        this.nextClickListener = adapterInterface;
        this.installRequestListener = reqesttoopenappinstallpkg;
        this.uninstallRequestListener = reqesttoUninstallpkg;
    }

    @SuppressLint("StaticFieldLeak")
    private void loadPlugins() {

       // setupAdapter is called from onResult rather than right away, so the adapter is built only
       // after process has put the query result into pluginsModels.
       new BackgroundTask<Void,Void>(){
            @Override
            public void onResult(Void result) {
                super.onResult(result);
               setupAdapter();

            }

            @Override
            public Void process(Void... mParams) {
                // this is a background thread.


                pluginsModels = AppDatabase
                        .initInstance(getContext())
                        .getPluginsList();
                Log.e(TAG, "doInBackground: pluginsModelArrayList:"+pluginsModels.size());
                return null;
            }
        }.execute();
    }

    private void initViews(View view) {
              recyclerView = view.findViewById(R.id.rv_plugin);
              nextButton = view.findViewById(R.id.button_next);
              nextButton.setVisibility(View.VISIBLE);
              nextButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (nextClickListener != null) {
                          nextClickListener.onNextClicked();
                      }
                  }
              });
        // Created here but attached to the RecyclerView only in setupAdapter, together with the
        // adapter.
        layoutManager=new LinearLayoutManager(getContext());
    }
    private void setupAdapter() {
            adapter = new PluginsAdapter(savedContext, pluginsModels, new PluginsAdapter.PluginClickListener() {
                @Override
                public void onPluginClick(final RecyclerView.ViewHolder holder, int position) {
                    // The position indexes the same list the adapter was given, so row and model
                    // stay matched.
                    PluginsModel listItem = pluginsModels.get(position);
                    String pkgname = listItem.getPkg_name();
                    // Taps that arrive once the fragment has no context are ignored.
                    if (getContext() != null) {
                            if (CommonMethods.isPackageInstalled(savedContext, pkgname)) {
                                if (uninstallRequestListener != null) {
                                    uninstallRequestListener.requestUninstall(pkgname);
                                }
                            } else if (!CommonMethods.isPackageInstalled(savedContext, pkgname)) {

                                // type 2: apk and store link, 1: apk only, 3: store link only
                                if (pkgname != null && !pkgname.equals("") && !listItem.getApk_url().equals("") && !listItem.getPlaystore_url().equals("")) {
                                      // Example: a non-empty package name with both URLs present
                                      // gives type 2; the same item with an empty store URL fails
                                      // this test and falls through to type 1 below.
                                      installRequestListener.requestInstall(2,pkgname,listItem.getApk_url());
                                } else if (pkgname != null && !pkgname.equals("") && !listItem.getApk_url().equals("")) {
                                    installRequestListener.requestInstall(1,pkgname,listItem.getApk_url());
                                } else if (pkgname != null && !pkgname.equals("") && !listItem.getPlaystore_url().equals("")) {
                                    installRequestListener.requestInstall(3,pkgname,listItem.getApk_url());
                                } else {
                                    // Reached when the package name is null or empty, or when both
                                    // URLs are empty.
                                    Toast.makeText(savedContext, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                                }
                            }

                    }

                }

                @Override
                public void onPluginLongClick(RecyclerView.ViewHolder holder, int position) {

                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(layoutManager);
            // Tells the adapter to draw all rows from the list it was given.
            adapter.notifyDataSetChanged();

    }

    public interface NextClickListener {
        void onNextClicked();
    }
    public interface InstallRequestListener {
        void requestInstall(int type,String pkg_name,String apk_url);
    }
    public  interface UninstallRequestListener{
        void requestUninstall(String pkg_name);
    }


    @Nullable2
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable2 ViewGroup container, @Nullable2 Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_custom_forplugins, container, false);

        savedContext=getContext();
        // initViews must run before loadPlugins, because setupAdapter later needs recyclerView and
        // layoutManager to be set.
        initViews(myView);
        loadPlugins();

        parallaxLayout = myView.findViewById(R.id.layout);
        // The background drawable is applied to the parallax root layout found in the inflated
        // view.
        parallaxLayout.setBackgroundResource(R.drawable.app_bg);


        return myView;
    }

    @Override
    public int getBackgroundColor() {
        return R.color.selected_color;
    }


    @Override
    public boolean isPolicyRespected() {
        // Returns true with no conditions, whatever the state of the plugin list.
        return true;
    }

    @Override
    public int getButtonsColor() {
        return R.color.selected_color;
    }
}
