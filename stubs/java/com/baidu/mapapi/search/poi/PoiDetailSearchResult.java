// Stand-in for the Baidu map SDK (a map renderer, not rebuilt): a plain stand-in that lets the app's code run.
// Named by OnGetPoiSearchResultListener only; never delivered.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
