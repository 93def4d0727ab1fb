package com.calrenor.uum.org.tree.single.web.json.pack2;

/**
 * One organisation found by the tree search: its id, its name as the title and its data path.
 */
public class SearchTreeResponse {

    private String id;

    private String title;

    private String dataPath;

    public SearchTreeResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }
}
