package com.renvinor.core;

/**
 * The map tile represents a tile from given tile layer. 
 * A tile is defined by its tile ID and every tile buffers its own data.
 */
public class MapTile {
	/**
	 * True means this wrapper frees the native tile in delete().
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	/**
	 * Adopts a native pointer with the given ownership.
	 */
	public MapTile(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}
	
	/**
	 * Null gives pointer 0.
	 */
	public static long getCPtr(MapTile obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	/**
	 * Repeated calls are harmless; only the first owned call frees.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				MapTileModuleJNI.delete_MapTile(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Null or non-MapTile objects give false.
		if (!(obj instanceof MapTile)) {
			return false;
		}
		return equalsInternal((MapTile)obj);
	}
	
	@Override
	protected void finalize() {
		this.delete();
	}
	
	/**
	 * Constructs a new MapTile with given tile ID and frame ID.
	 * @param x The x coordinate of the tile to construct.
	 * @param y The y coordinate of the tile to construct.
	 * @param zoom The zoom of the tile to construct.
	 * @param frameNr The frame number of the tile instance. The tile stack
	 * only allows one tile per frame. If a tile with the same tile ID
	 * and same frame ID is added, the previous instance is overwritten.
	 */
	
	public MapTile(int x, int y, int zoom, int frameNr) {
		// No range checks on x, y, zoom or frameNr are done on this side.
		this(MapTileModuleJNI.new_MapTile(x, y, zoom, frameNr), true);
	}
	
	private boolean equalsInternal(MapTile other) {
		return MapTileModuleJNI.MapTile_equalsInternal(swigCPtr, this, getCPtr(other), other);
	}
	
	@Override
	public int hashCode() {
		return hashCodeInternal();
	}
	
	private int hashCodeInternal() {
		return MapTileModuleJNI.MapTile_hashCodeInternal(swigCPtr, this);
		
	}
	
	/**
	 * Returns x coordinate of the tile.
	 */
	public int getX() {
		return MapTileModuleJNI.MapTile_getX(swigCPtr, this);
	}
	
	/**
	 * Returns y coordinate of the tile.
	 */
	public int getY() {
		return MapTileModuleJNI.MapTile_getY(swigCPtr, this);
	}
	
	/**
	 * Returns the zoom of the tile (zoom 0 corresponds to map larger side is the range 0-1.
	 */
	public int getZoom() {
		return MapTileModuleJNI.MapTile_getZoom(swigCPtr, this);
	}
	
	/**
	 * Returns the tile Id.
	 */
	public long getTileId() {
		// The ID is a long, wider than the int coordinates it is built from.
		return MapTileModuleJNI.MapTile_getTileId(swigCPtr, this);
	}
	
	/**
	 * Returns the frame number of the tile (e.g. tile instance identifier). The tile layer
	 * only allows one MapTile per frame. If a second tile with the same tile ID but 
	 * with a larger frame number is added, the previous one is overwritten. The reason
	 * for this is to ensure that tiles on the MapTile stack are always up-to-date.
	 */
	public int getFrameNr() {
		// When a tile with the same ID arrives with a larger frame number, it replaces the older
		// one.
		return MapTileModuleJNI.MapTile_getFrameNr(swigCPtr, this);
	}
	
	@Override
	public String toString() {
		return MapTileModuleJNI.MapTile_toString(swigCPtr, this);
		
	}
}
