// Server stand-in (stubs/server): the calls of the app's favorites screens.
package stubserver

class FavoritesApi(server: StubServer) {
    init {
    }
}
