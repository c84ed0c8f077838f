// Server stand-in (stubs/server): the calls of the app's money screens.
package stubserver

class MoneyApi(server: StubServer) {
    init {
    }
}
