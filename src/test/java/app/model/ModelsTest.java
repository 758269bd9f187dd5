/*
 * Pins down how VideoData, VideoFolder and VideoBucket behave as plain value objects. Equality
 * rests on one field each, toString nests a folder's videos, and Java serialization round-trips a
 * bucket and a folder inside one list.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModelsTest {

    private static VideoData video(String path, String title) {
        VideoData video = new VideoData();
        video.path = path;
        video.title = title;
        // Fixed at 42 so the toString check can match "duration=42" for every video these helpers
        // build.
        video.duration = 42;
        return video;
    }

    private static VideoFolder folder(String title, String folderPath) {
        VideoFolder folder = new VideoFolder();
        folder.title = title;
        folder.folderPath = folderPath;
        return folder;
    }

    @Test
    public void videoDataIsEqualByPathAlone() {
        VideoData video = video("/movies/a.mp4", "A");

        // Equal despite different titles, so equals reads path alone; two entries for one file
        // always compare equal.
        assertEquals(video, video("/movies/a.mp4", "Another title"));
        assertNotEquals(video, video("/movies/b.mp4", "A"));
        assertNotEquals(video, null);
        assertNotEquals(video, "/movies/a.mp4");
    }

    @Test
    public void videoFolderIsEqualByTitleAlone() {
        VideoFolder movies = folder("Movies", "/sdcard/Movies");

        // Folders with one title but different folderPath values still count as the same folder.
        assertEquals(movies, folder("Movies", "/storage/Movies"));
        assertNotEquals(movies, folder("Camera", "/sdcard/Movies"));
        assertNotEquals(movies, null);
        assertNotEquals(movies, "Movies");
    }

    @Test
    public void toStringCarriesTheFields() {
        VideoData video = video("/movies/a.mp4", "A");
        VideoFolder movies = folder("Movies", "/sdcard/Movies");
        movies.videos = new ArrayList<>(Arrays.asList(video));

        assertTrue(video.toString().contains("path='/movies/a.mp4', title='A', duration=42"));
        assertTrue(movies.toString().contains("title='Movies', path='/sdcard/Movies'"));
        // A folder's toString embeds each of its videos' own toString.
        assertTrue(movies.toString().contains(video.toString()));
    }

    @Test
    public void modelsTravelWholeThroughSerialization() throws Exception {
        VideoBucket bucket = new VideoBucket();
        bucket.bucketName = "Camera";
        bucket.videoCount = 1;
        bucket.videos = new ArrayList<>(Arrays.asList(video("/dcim/b.mp4", "B")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ObjectOutputStream throws NotSerializableException unless VideoBucket, VideoFolder,
        // VideoData and every object their fields reach are Serializable.
        new ObjectOutputStream(bytes).writeObject(new ArrayList<>(Arrays.asList(bucket, folder("Movies", "/sdcard/Movies"))));

        List<?> back = (List<?>) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        VideoBucket bucketBack = (VideoBucket) back.get(0);
        assertEquals("Camera", bucketBack.bucketName);
        assertEquals(1, bucketBack.videoCount);
        // Compared through toString because equals would only check the path; this way title and
        // duration must survive the round trip too.
        assertEquals(video("/dcim/b.mp4", "B").toString(), bucketBack.videos.get(0).toString());
        assertEquals("/sdcard/Movies", ((VideoFolder) back.get(1)).folderPath);
    }
}
