// Stand-in for the map SDK's missing Java side: the layers of a map view, bottom one first.
package com.renvinor.components;

import com.renvinor.layers.Layer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Layers {
    private final List<Layer> layers = new CopyOnWriteArrayList<>();

    public int count() {
        return layers.size();
    }

    public Layer get(int index) {
        return layers.get(index);
    }

    public void add(Layer layer) {
        layers.add(layer);
    }

    public boolean remove(Layer layer) {
        return layers.remove(layer);
    }
}
