/*
 * Serializable record describing one video file: its path, title, size, dimensions, duration,
 * bucket, folder, thumbnail and MIME type.
 */
package app.model;

import java.io.Serializable;

public final class VideoData implements Serializable {
    public String bucketId;
    public String bucketName;
    public String date;
    public long dateModified;
    public int duration;
    public String folderPath;
    public String frameAtTime;
    public int height;
    public String mimeType;
    public String path;
    public String size;
    public String title;
    public String thumbnail;
    public String videoId;
    public int width;
    /**
     * Defaults to 1 for every new record, and nothing in this class reads it.
     */
    public int flag = 1;
    public int numberOfVideos;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VideoData)) {
            return false;
        }
        // Equality uses the path alone, so two records for the same file with different titles or
        // sizes compare equal.
        return this.path.equals(((VideoData) obj).path);
    }

    @Override
    public final String toString() {
        // Labels use other field names, such as bucket_name, and date1 for dateModified. flag is
        // left out.
        return "Video_Data1{path='" + this.path + '\'' + ", title='" + this.title + '\'' + ", duration=" + this.duration + ", bucket_name='" + this.bucketName + '\'' + ", bucket_id='" + this.bucketId + '\'' + ", No_of_Video=" + this.numberOfVideos + ", video_thumnail='" + this.thumbnail + '\'' + ", video_id='" + this.videoId + '\'' + ", size='" + this.size + '\'' + ", date='" + this.date + '\'' + ", date1=" + this.dateModified + ", height=" + this.height + ", width=" + this.width + ", mime_type='" + this.mimeType + '\'' + ", folderpath='" + this.folderPath + '\'' + ", frameatTime='" + this.frameAtTime + '\'' + '}';
    }
}
