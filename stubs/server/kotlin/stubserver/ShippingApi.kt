// Server stand-in (stubs/server): the calls of the app's shipping screens.
package stubserver

class ShippingApi(server: StubServer) {
    init {
    }
}
