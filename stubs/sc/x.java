// Shim: sc.x = com.squareup.picasso.Picasso (e = get, f(File) / g(String) = load; a URL goes through
// fileserver.RemoteFiles, the setting for the local file server).
package sc;

import com.squareup.picasso.Picasso;

import java.io.File;

import fileserver.RemoteFiles;

public final class x {
    public final Picasso picasso;

    public x(Picasso picasso) {
        this.picasso = picasso;
    }

    public static x e() {
        return new x(Picasso.get());
    }

    public final d0_2 f(File file) {
        return new d0_2(picasso.load(file));
    }

    public final d0_2 g(String path) {
        return new d0_2(picasso.load(RemoteFiles.url(path)));
    }
}
