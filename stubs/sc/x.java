// Shim: sc.x = com.squareup.picasso.Picasso (e = get, f(File) / g(String) = load).
package sc;

import com.squareup.picasso.Picasso;

import java.io.File;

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
        return new d0_2(picasso.load(path));
    }
}
