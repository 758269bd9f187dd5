/*
 * Serializable holder for a folder of videos, with its path, title, size and video list.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class VideoFolder implements Serializable {
    public String folderPath;
    public int numberOfVideos = 0;
    public String size;
    public String title;

    public ArrayList<VideoData> videos;


    @Override
    public final String toString() {
        // Prints the whole video list through each VideoData's toString, so the output grows with
        // the folder.
        return "Video_Folder_Data1{title='" + this.title + '\'' + ", path='" + this.folderPath + '\'' + ", size='" + this.size + '\'' + ", video_data1s=" + this.videos + '}';
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VideoFolder)) {
            return false;
        }
        // Equality rests on the title alone, so two folders with the same title but different
        // paths compare equal.
        return this.title.equals(((VideoFolder) obj).title);
    }
}
