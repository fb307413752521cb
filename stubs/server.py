#!/usr/bin/env python3
"""Stand-in for the app's server: data in memory, seeded from data.json beside it, on 127.0.0.1
at the port of Constant.HOST in the app."""
import json, os, re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))
CONSTANT = open(os.path.join(HERE, '../src/main/java/xinya/com/baselibrary/constant/Constant.java'), encoding='utf-8').read()
PORT = int(re.search(r'127\.0\.0\.1:(\d+)', CONSTANT).group(1))


def pay_password(form, path):
    user = DATA['users'].get(form.get('user_token'))
    if user is None:
        return 20000, '登录已过期'
    if path == 'isSetPayPass':
        return (10000, '已设置') if user['payPassword'] else (30000, '未设置支付密码')
    user['payPassword'] = form.get('password', '')
    return 10000, '设置成功'


def group(form, path):
    found = DATA['groups'].get(form.get('groupId'))
    if found is None:
        return 40000, '群组不存在'
    if path == 'groupMembers':
        return 10000, '', found['members']
    user = form.get('userId')
    name = {member['id']: member['name'] for member in found['members']}.get(user)
    if name is None:
        return 40000, '该用户不是群成员'
    if path == 'setManager':
        found['managers'].append(user)
        return 10000, '已设置' + name + '为管理员'
    found['owner'] = user
    return 10000, '已将群主转让给' + name


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        self.reply({'code': 10000, 'result': DATA['version']} if self.path == '/version' else None)

    def do_POST(self):
        form = dict(parse_qsl(self.rfile.read(int(self.headers['Content-Length'])).decode()))
        path = self.path.strip('/')
        answer = pay_password(form, path) if path in ('isSetPayPass', 'setPayPass') else \
            group(form, path) if path in ('groupMembers', 'setManager', 'transferOwner') else None
        self.reply(answer and dict(zip(('status', 'info', 'data'), answer)))

    def reply(self, body):
        if body is None:
            return self.send_error(404)
        data = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
