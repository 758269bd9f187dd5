/*
 * Serializable data holder that groups videos under one bucket id, name and folder. videoCount
 * starts at zero and is not tied to the list's size.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class VideoBucket implements Serializable {
    public String bucketId;
    public String bucketName;
    public String date;
    public String folderPath;
    public String thumbnail;
    public ArrayList<VideoData> videos;
    public int videoCount = 0;

}
