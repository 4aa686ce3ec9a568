package search;

import java.util.TreeMap;

/** Stands in for the ads SDK's search-ad request parameters. */
public class SearchParams {
    public Object query;
    public Object pubId;
    public Object mappVersion;
    public Object extras = new TreeMap();
}
