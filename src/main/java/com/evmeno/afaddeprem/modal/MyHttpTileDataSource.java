/*
 * Serves map tiles over HTTP and spreads the requests across three hosts. loadTile builds the
 * normal tile URL, swaps a fixed host prefix for one picked at random, then downloads the image
 * and decodes it into tile data itself. A URL that lacks the prefix is requested unchanged, and a
 * caught failure returns null.
 */
package com.evmeno.afaddeprem.modal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvinor.core.MapTile;
import com.renvinor.core.TileData;
import com.renvinor.datasources.HTTPTileDataSource;
import com.renvinor.utils.BitmapUtils;
import com.renvinor.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class MyHttpTileDataSource extends HTTPTileDataSource {

    /**
     * Entry 0 equals the prefix being replaced, so about one request in three keeps its URL.
     */
    ArrayList<String> domains = new ArrayList<>();
    Random random = new Random();
    public MyHttpTileDataSource(int minZoom, int maxZoom, String baseUrl) {
        super(minZoom, maxZoom, baseUrl);
        domains.add("https://maps.tiles.example/wmsBlue/tile21.ashx");
        domains.add("https://203.0.113.10:8080/wmstiles/tile21.ashx");
        domains.add("https://www.traffictiles.example/wmstiles/tile21.ashx");
    }

    @Override
    public TileData loadTile(MapTile mapTile) {
        String tileUrl = super.buildTileUrl(mapTile);
        int nextInt = random.nextInt(domains.size());
        String original = "https://maps.tiles.example/wmsBlue/tile21.ashx";
        String replacement = domains.get(nextInt);
        // replace swaps every occurrence of the prefix, not only a leading one.
        String finalUrl = tileUrl.replace(original,replacement);
        Log.debug("requesting tile: " + finalUrl + " random : "+ nextInt);
        try {
            URL url = new URL(finalUrl);
            try {
                InputStream in = url.openConnection().getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                com.renvinor.graphics.Bitmap resultBitmap = BitmapUtils.createBitmapFromAndroidBitmap(bitmap);
                TileData tile = new TileData(resultBitmap.compressToInternal());
                return tile;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a bad final URL also ends up here and
            // returns null.
            e.printStackTrace();
        }

        return null;
    }
}
